/*
 * Fetches its view model through ChatEntryPoint, starts one load per message id, and lists the
 * attendees stored under the given key in reactionsState. Composing the last row asks for the next
 * page, so reaching the end of the list drives paging.
 */
package com.syvonix.chat.uicomponents.views.reactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syvonix.chat.ChatApp
import com.syvonix.chat.di.ChatEntryPoint
import com.syvonix.chat.model.ui.MessageUiState
import com.syvonix.chat.ui.theme.mainPadding
import com.syvonix.chat.util.ReactionHelper
import com.syvonix.chat.viewmodel.session.ReactionsBottomSheetViewModel
import dagger.hilt.android.EntryPointAccessors

/**
 * Lists who reacted to [message] with [reaction] (a reaction type, or the "all" key), and asks for
 * the next page when the end of the list shows.
 */
@Composable
fun ReactionBottomSheetContent(message: MessageUiState, reaction: String) {
    // Made once per sheet, which keeps it in its view model store.
    val viewModel: ReactionsBottomSheetViewModel = viewModel {
        // ChatApp.appContext is lateinit and set in MainApplication.onCreate; reading it before
        // then throws.
        EntryPointAccessors.fromApplication(ChatApp.appContext, ChatEntryPoint::class.java)
            .reactionsBottomSheetViewModel()
    }
    // Keyed on messageId so recomposition doesn't reload; message.id is the channel id, e.g. "c1"
    // from "session:c1".
    LaunchedEffect(message.messageId) {
        viewModel.getAllReactions(message.id, message.messageId)
    }
    val reactionsState by viewModel.reactionsState.collectAsState()
    // A key not yet in the map gives an empty list, so no rows show and no page is requested.
    val attendees = reactionsState[reaction].orEmpty()

    LazyColumn(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        itemsIndexed(attendees, key = { _, attendee -> attendee.uniqueId }) { index, attendee ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = mainPadding, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = attendee.name, style = MaterialTheme.typography.subtitle1)
                    Text(text = attendee.titleAndCompany, style = MaterialTheme.typography.body2)
                }
                // An unknown type gives an empty icon.
                Text(text = ReactionHelper.getIconByName(attendee.type), style = MaterialTheme.typography.h6)
            }
            if (index == attendees.lastIndex) {
                // Keyed on size: with 300 rows, row 299 asks once; a page that raises the size to
                // 350 makes row 349 ask again.
                LaunchedEffect(attendees.size) {
                    viewModel.paginateAllReactions(message.id, message.messageId)
                }
            }
        }
    }
}
