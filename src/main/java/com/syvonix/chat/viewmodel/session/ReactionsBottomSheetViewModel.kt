/*
 * Loads the users who reacted to one message, page by page, from the Stream chat client and groups
 * them by reaction type for a bottom sheet. getAllReactions fetches the page at reactionsOffset
 * and merges it into reactionsState, adding each attendee under its type and under a shared
 * all-reactions key. paginateAllReactions advances the offset only when loading is Idle and a
 * first page has succeeded. reactionsLoadingState tells the screen whether a request is running,
 * whether more pages may exist (Idle), or whether the last page was short (LoadingEnd).
 */
package com.syvonix.chat.viewmodel.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syvonix.chat.ChatApp
import com.syvonix.chat.R
import com.syvonix.chat.model.mappers.MessageUiStateMapper
import com.syvonix.chat.moderators.ChannelType
import com.syvonix.chat.stream.StreamChat
import com.syvonix.chat.util.SHARING_COROUTINE_STOP_TIMEOUT_MILLIS

import io.getstream.chat.android.client.models.User

import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ReactionsBottomSheetViewModel @Inject constructor(private val streamChat: StreamChat) :
    ViewModel() {

    /**
     * Start index of the page requested next. It grows by REACTIONS_MAX_LIMIT per pagination and
     * steps back after a failed later page.
     */
    private var reactionsOffset: Int = 0
    /**
     * Until this becomes true, pagination is refused and a failed request leaves the offset at 0.
     */
    private val isReactionsFetched: AtomicBoolean = AtomicBoolean(false)

    private val _reactionsLoadingState = MutableStateFlow<ReactionsLoadingState>(
        ReactionsLoadingState.Idle
    )
    val reactionsLoadingState: StateFlow<ReactionsLoadingState> = _reactionsLoadingState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(SHARING_COROUTINE_STOP_TIMEOUT_MILLIS),
        ReactionsLoadingState.Idle,
    )

    // Map of reactions || key = type of reaction, value = attendees to that reaction
    private val _reactionsState = MutableStateFlow(mapOf<String, ArrayList<ReactionAttendee>>())
    val reactionsState = _reactionsState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(SHARING_COROUTINE_STOP_TIMEOUT_MILLIS),
        mapOf(),
    )

    fun getAllReactions(channelId: String, messageId: String) {
        // While Loading, paginateAllReactions ignores calls until the callback sets Idle or
        // LoadingEnd.
        _reactionsLoadingState.value = ReactionsLoadingState.Loading
        streamChat.client
            .channel(ChannelType.SESSION.alias, channelId)
            .getReactions(messageId, reactionsOffset, REACTIONS_MAX_LIMIT)
            .enqueue { result ->
                if (result.isSuccess) {
                    val reactions = result.data()
                    // Copies the map and its lists so the new value differs from the old and
                    // StateFlow emits.
                    val newReactionsMap = _reactionsState.value.mapValues { ArrayList(it.value) }.toMutableMap()
                    // Reactions with no user are skipped, so they count toward the page size but
                    // appear in no list.
                    reactions.forEach { reaction ->
                        reaction.user?.let { reactionUser ->
                            val reactionAttendee = getReactionAttendee(reactionUser, reaction.type)
                            // Add the reaction to the reaction type
                            if (newReactionsMap.contains(reaction.type)) {
                                newReactionsMap[reaction.type]?.add(reactionAttendee)
                            } else {
                                newReactionsMap[reaction.type] = arrayListOf(reactionAttendee)
                            }

                            // Add the reaction to all reaction that is not a specific type
                            val allReactions = ChatApp.appContext.getString(R.string.all_reactions_icon_text)
                            // Each attendee is stored twice, once under its own type and once
                            // under this resource-defined key, so this list holds every attendee
                            // in arrival order.
                            if (newReactionsMap.contains(allReactions)) {
                                newReactionsMap[allReactions]?.add(reactionAttendee)
                            } else {
                                newReactionsMap[allReactions] =
                                    arrayListOf(reactionAttendee)
                            }
                        }
                    }
                    _reactionsState.value = newReactionsMap
                    // A page shorter than the limit means no more remain. For example, 300
                    // returned keeps Idle so another page can be requested, while 120 gives
                    // LoadingEnd, which blocks further pagination.
                    _reactionsLoadingState.value = if (reactions.size < REACTIONS_MAX_LIMIT) {
                        ReactionsLoadingState.LoadingEnd
                    } else {
                        ReactionsLoadingState.Idle
                    }
                    // Set only on success.
                    isReactionsFetched.set(true)
                } else {
                    // A failed page leaves Idle, and the next pagination asks for it again.
                    if (isReactionsFetched.get()) reactionsOffset -= REACTIONS_MAX_LIMIT
                    _reactionsLoadingState.value = ReactionsLoadingState.Idle
                }
            }
    }

    fun paginateAllReactions(channelId: String, messageId: String) {
        // Prevents overlapping requests and stops paging after LoadingEnd or before the first
        // successful page.
        if (_reactionsLoadingState.value != ReactionsLoadingState.Idle || !isReactionsFetched.get()) {
            return
        }

        // The offset advances before the request. For example, the second page asks from 300, and
        // if it fails the callback returns the offset to 0.
        reactionsOffset += REACTIONS_MAX_LIMIT
        getAllReactions(channelId, messageId)
    }

    private fun getReactionAttendee(user: User, reactionType: String): ReactionAttendee {
        // Each extraData value that is missing or not a String falls back to an empty string.
        val name = try {
            user.extraData["name"] as? String ?: ""
        } catch (ignored: NoSuchElementException) {
            ""
        }
        val photoUrl = try {
            user.extraData["photoUrl"] as? String
                ?: ""
        } catch (ignored: NoSuchElementException) {
            ""
        }
        val title = try {
            user.extraData["title"] as? String ?: ""
        } catch (ignored: NoSuchElementException) {
            ""
        }
        val companyName = try {
            user.extraData["company"] as? String ?: ""
        } catch (ignored: NoSuchElementException) {
            ""
        }
        // Title and company are combined here from the possibly empty values above.
        val titleAndCompany = MessageUiStateMapper.getTitleAndCompany(title, companyName)

        return ReactionAttendee(
            user.id,
            photoUrl,
            name,
            titleAndCompany,
            reactionType,
        )
    }

    companion object {
        /**
         * Page size for every request and the step by which reactionsOffset moves.
         */
        private const val REACTIONS_MAX_LIMIT = 300
    }
}
