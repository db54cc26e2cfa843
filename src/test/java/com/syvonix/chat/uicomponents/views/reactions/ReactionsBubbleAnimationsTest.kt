/*
 * Renders ReactionsBubbleAnimations in a ComposeView and taps each icon through its click action.
 * It checks that the callback receives the icons in list order and that they map back to the five
 * reaction names.
 */
package com.syvonix.chat.uicomponents.views.reactions

import android.view.ViewGroup.LayoutParams
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.cynono.experiential.MainActivity
import com.syvonix.chat.semanticsNodes
import com.syvonix.chat.settle
import com.syvonix.chat.util.ReactionHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactionsBubbleAnimationsTest {
    @Test
    fun aTapHandsTheReactionsIconOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val clicked = mutableListOf<String>()
        val view = ComposeView(activity).apply {
            setContent { ReactionsBubbleAnimations(Modifier, isShowReaction = true, onReactionClicked = { clicked += it }) }
        }
        // Attaching the view to the window is what makes it compose.
        activity.addContentView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        settle(view)

        for (icon in ReactionHelper.getListOfReactionsIcon()) {
            // single fails if an icon is missing or shows twice.
            val node = semanticsNodes(view).single { node ->
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == icon }
            }
            // Invokes the click action directly, so no touch events are needed.
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }

        assertEquals(ReactionHelper.getListOfReactionsIcon(), clicked)
        // The names come back in the helper's fixed order.
        assertEquals(listOf("fire", "+1", "clap", "hearts", "joy"), clicked.map(ReactionHelper::getNameByIcon))
    }
}
