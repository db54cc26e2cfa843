package com.syvonix.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper and draws [view]'s window until its Compose roots settle; under Robolectric,
 * Compose measures what it recomposed only while drawing.
 */
fun settle(view: View) {
    // Four rounds of 100 ms let chained recompositions settle; content that needs more stages
    // needs more rounds.
    repeat(4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = view.rootView
        // createBitmap throws on a zero size, so each side is at least 1 pixel.
        root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
    }
}

/**
 * Depth-first, so roots come in child order.
 */
fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The semantics nodes under [view], parents first. */
fun semanticsNodes(view: View): List<SemanticsNode> {
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    return composeRoots(view).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
}

fun texts(view: View): List<String> =
    semanticsNodes(view).flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
