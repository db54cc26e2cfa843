/*
 * Draws five emoji reactions in a row, inside a rounded white bubble. The bubble scales up from
 * its bottom-left corner when isShowReaction becomes true and scales back to nothing when it
 * becomes false. The caller controls visibility through isShowReaction, and each recomposition
 * retargets one tween for the bubble and five springs for the individual emoji. A tapped emoji
 * passes its own string to onReactionClicked. A remembered elevation links the shadow to the
 * bubble animation: it rises only after an expand finishes and drops to zero as soon as hiding
 * begins.
 */
package com.syvonix.chat.uicomponents.views.reactions

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.syvonix.chat.ui.theme.SessionChatTheme

@Composable
fun ReactionsBubbleAnimations(
    modifier: Modifier,
    isShowReaction: Boolean,
    onReactionClicked: (String) -> Unit
) {
    // Kept across recompositions so the finished listener below can raise it later; it starts at 0
    // dp, so nothing is shadowed while the bubble is still growing.
    val shadowElevation = remember { mutableStateOf(0.dp) }
    // Runs during composition on every recomposition where the bubble is hidden, so the shadow
    // disappears at the start of the shrink instead of staying at full size while the content
    // scales down. Showing the bubble again leaves it at 0 dp until the next expand completes.
    if (!isShowReaction) {
        shadowElevation.value = 0.dp
    }
    SessionChatTheme {
        // Scales the whole bubble between 0 and 1 in 150 ms, moving fast at first and then easing
        // in. The listener acts only on a finished value of 1f, so a completed hide (0f) never
        // brings the shadow back.
        val scale = animateFloatAsState(
            targetValue = if (isShowReaction) 1f else 0f,
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearOutSlowInEasing

            ),
            // The shadow is shown once the bubble has finished expanding
            finishedListener = { if (it == 1f) shadowElevation.value = 8.dp },
        )
        // The shadow comes before graphicsLayer in the chain, so it sits outside the scaling layer
        // and would be drawn at full bubble size even while the scale is small; that is why the
        // elevation waits for the expand to finish. Because the pivot is bottomLeading, at scale
        // 0.5 the content fills only the lower-left quarter of the bubble's area.
        Surface(
            modifier = modifier
                .shadow(shadowElevation.value, RoundedCornerShape(35.dp))
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    transformOrigin = bottomLeading()
                ),
            color = Color.Transparent
        ) {
            // Each emoji has its own spring toward the same 0 or 1 target. Stiffness falls from
            // 550 here to 200 on the last emoji while damping rises from 0.52 to 0.68. The
            // leftmost emoji therefore settles first with the largest overshoot past 1, and each
            // later one arrives slower and calmer, giving a left-to-right wave. These springs run
            // separately from the 150 ms bubble tween.
            val fireReaction = animateFloatAsState(
                targetValue = if (isShowReaction) 1f else 0f,
                animationSpec = spring(
                    dampingRatio = 0.52f,
                    stiffness = 550f
                )
            )
            val thumbsUpReaction = animateFloatAsState(
                targetValue = if (isShowReaction) 1f else 0f,
                animationSpec = spring(
                    dampingRatio = 0.56f,
                    stiffness = 450f
                )
            )
            val clapReaction = animateFloatAsState(
                targetValue = if (isShowReaction) 1f else 0f,
                animationSpec = spring(
                    dampingRatio = 0.6f,
                    stiffness = 350f
                )
            )
            val heartReaction = animateFloatAsState(
                targetValue = if (isShowReaction) 1f else 0f,
                animationSpec = spring(
                    dampingRatio = 0.64f,
                    stiffness = 250f
                )
            )
            // The softest and most damped spring, so the rightmost emoji is the last to reach full
            // size and overshoots the least.
            val laughReaction = animateFloatAsState(
                targetValue = if (isShowReaction) 1f else 0f,
                animationSpec = spring(
                    dampingRatio = 0.68f,
                    stiffness = 200f
                )
            )

            // The white rounded fill is painted here because the Surface's own color is
            // transparent; its 35 dp corners match the shape the shadow uses on the Surface.
            Column(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(35.dp)
                    ),

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A click handler that does nothing and shows no ripple, so taps in the gaps
                // between emoji give no visible response. The row's 6 dp side padding adds to each
                // emoji's own padding: 6 + 8 = 14 dp before the first glyph and 8 + 6 = 14 dp
                // after the last.
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {},
                    )
                        .padding(start = 6.dp, end = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The displayed text and the string passed to onReactionClicked are the same
                    // literal, so the callback receives exactly what is shown. clickable comes
                    // after graphicsLayer, so the tap area scales with the emoji and shrinks
                    // toward nothing at scale 0. padding comes after clickable, so the padded area
                    // also counts as part of the tap target.
                    Text(
                        modifier = Modifier
                            .background(
                                color = Color.Transparent,
                                shape = CircleShape
                            )
                            .graphicsLayer(
                                scaleX = fireReaction.value,
                                scaleY = fireReaction.value,
                                transformOrigin = bottom()
                            )
                            .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null,
                                onClick = { onReactionClicked("\uD83D\uDD25\uFE0F") },
                            )
                            .padding(start = 8.dp, top = 9.dp, end = 15.dp, bottom = 12.dp),
                        text = "\uD83D\uDD25\uFE0F",
                        style = MaterialTheme.typography.h3
                    )
                    // Starts with 3 dp instead of 8, so together with the previous emoji's 15 dp
                    // end padding the glyphs sit 18 dp apart.
                    Text(
                        modifier = Modifier
                            .background(
                                color = Color.Transparent,
                                shape = CircleShape
                            )
                            .graphicsLayer(
                                scaleX = thumbsUpReaction.value,
                                scaleY = thumbsUpReaction.value,
                                transformOrigin = bottom()
                            )
                            .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null,
                                onClick = { onReactionClicked("\uD83D\uDC4D") },
                            )
                            .padding(start = 3.dp, top = 9.dp, end = 15.dp, bottom = 12.dp),
                        text = "\uD83D\uDC4D",
                        style = MaterialTheme.typography.h3
                    )
                    Text(
                        modifier = Modifier
                            .background(
                                color = Color.Transparent,
                                shape = CircleShape
                            )
                            .graphicsLayer(
                                scaleX = clapReaction.value,
                                scaleY = clapReaction.value,
                                transformOrigin = bottom()
                            )
                            .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null,
                                onClick = { onReactionClicked("\uD83D\uDC4F") },
                            )
                            .padding(start = 3.dp, top = 9.dp, end = 15.dp, bottom = 12.dp),
                        text = "\uD83D\uDC4F",
                        style = MaterialTheme.typography.h3
                    )
                    Text(
                        modifier = Modifier
                            .background(
                                color = Color.Transparent,
                                shape = CircleShape
                            )
                            .graphicsLayer(
                                scaleX = heartReaction.value,
                                scaleY = heartReaction.value,
                                transformOrigin = bottom()
                            )
                            .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null,
                                onClick = { onReactionClicked("\u2764\uFE0F") },
                            )
                            .padding(start = 3.dp, top = 9.dp, end = 15.dp, bottom = 12.dp),
                        text = "\u2764\uFE0F",
                        style = MaterialTheme.typography.h3
                    )
                    // Ends with 8 dp instead of 15, so the right inset mirrors the first emoji's 8
                    // dp start padding.
                    Text(
                        modifier = Modifier
                            .background(
                                color = Color.Transparent,
                                shape = CircleShape
                            )
                            .graphicsLayer(
                                scaleX = laughReaction.value,
                                scaleY = laughReaction.value,
                                transformOrigin = bottom()
                            )
                            .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null,
                                onClick = { onReactionClicked("\uD83D\uDE02") },
                            )
                            .padding(start = 3.dp, top = 9.dp, end = 8.dp, bottom = 12.dp),
                        text = "\uD83D\uDE02",
                        style = MaterialTheme.typography.h3
                    )
                }
            }
        }
    }
}

/**
 * The pivot is given as fractions of the layer size: 0.5 is the horizontal centre and 1 is the
 * bottom edge. For a 40 by 50 dp emoji that is the point (20 dp, 50 dp), so each emoji grows
 * upward from its bottom centre.
 */
@Composable
fun bottom(): TransformOrigin = TransformOrigin(0.5f, 1f)

/**
 * The pivot is the bottom-right corner; for a 200 by 60 dp layer that is (200 dp, 60 dp).
 */
@Composable
fun bottomTrailing(): TransformOrigin = TransformOrigin(1f, 1f)

/**
 * The pivot is the bottom-left corner (0, 1), which keeps the bubble's lower-left point fixed
 * while its width and height grow toward the right and upward.
 */
@Composable
fun bottomLeading(): TransformOrigin = TransformOrigin(0f, 1f)

/**
 * The pivot is the top-right corner, where x is the full width and y is zero.
 */
@Composable
fun topTrailing(): TransformOrigin = TransformOrigin(1f, 0f)

/**
 * Shows the fully expanded state with a callback that does nothing. isShowReaction is true from
 * the first composition, so every animated scale starts at its target of 1.
 */
@Composable
fun ReactionsBubbleAnimationsPreview() {
    SessionChatTheme {
        ReactionsBubbleAnimations(
            modifier = Modifier,
            isShowReaction = true,
            onReactionClicked = {}
        )
    }
}
