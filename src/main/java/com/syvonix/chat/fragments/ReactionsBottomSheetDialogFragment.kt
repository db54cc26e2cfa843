/*
 * Shows the reactions of one type on a message in a Compose-based bottom sheet. onCreate applies
 * the dialog style before the dialog is built. onCreateView then builds a ComposeView that reads
 * the message and the reaction type from the fragment arguments, and sets up the sheet's behavior
 * so it opens fully expanded and fixed to the lower half of the screen.
 */
package com.syvonix.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.syvonix.chat.R
import com.syvonix.chat.model.ui.MessageUiState
import com.syvonix.chat.ui.theme.SessionChatTheme
import com.syvonix.chat.uicomponents.views.reactions.ReactionBottomSheetContent
import com.syvonix.chat.util.SESSION_CHAT_REACTION_BOTTOM_SHEET_MESSAGE
import com.syvonix.chat.util.SESSION_CHAT_REACTION_BOTTOM_SHEET_REACTION_TYPE
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReactionsBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ReactionsDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                SessionChatTheme {
                    // The arguments are read during composition, so both keys must be set before
                    // the fragment is shown; if either is missing, the hide branch below runs
                    // instead of the content.
                    val message = arguments?.getParcelable<MessageUiState>(SESSION_CHAT_REACTION_BOTTOM_SHEET_MESSAGE)
                    val reaction = arguments?.getString(SESSION_CHAT_REACTION_BOTTOM_SHEET_REACTION_TYPE)
                    if (message == null || reaction == null) {
                        // Missing arguments: nothing to show, so hide the sheet
                        (dialog as? BottomSheetDialog)?.hide()
                    } else {
                        ReactionBottomSheetContent(message, reaction)
                    }
                }
            }
        }

        // The expanded sheet's top edge sits this far from the top of the screen, so on a display
        // 2400 px tall it starts at 1200 px and fills the lower half.
        val halfScreenHeight = composeView.context.resources.displayMetrics.heightPixels / 2
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            isHideable = true
            halfExpandedRatio = 0.0001f
            // BottomSheetBehavior only applies expandedOffset when fit-to-contents is turned off.
            isFitToContents = false
            expandedOffset = halfScreenHeight
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        return composeView.rootView
    }
}
