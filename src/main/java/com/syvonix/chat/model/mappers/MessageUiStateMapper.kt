/*
 * Converts chat SDK Message objects into MessageUiState values for the UI, then adds padding
 * values to a list of them. messagesListToMessagesUiStateList maps each message and reverses the
 * order. messagesUiDecoration then walks that list, compares each item's sender with its
 * neighbours to pick paddings, and writes the result into each item in place. The companion
 * helpers read optional user fields from extraData and fall back to empty strings.
 */
package com.syvonix.chat.model.mappers

import android.content.Context
import androidx.compose.ui.unit.dp
import com.syvonix.chat.model.ui.MessageOwner
import com.syvonix.chat.model.ui.MessageType
import com.syvonix.chat.model.ui.MessageUiState
import com.syvonix.chat.model.ui.PrivateMessageUiComponents
import com.syvonix.chat.ui.theme.mainPadding
import com.syvonix.chat.util.DateHelper
import com.syvonix.chat.util.getIdFromCid
import io.getstream.chat.android.client.models.Message
import javax.inject.Inject

class MessageUiStateMapper @Inject constructor(
    val appContext: Context
) {

    /**
     * isSelfMessage is true only when the sender's user id equals ownProviderId; own reaction
     * types are collected into a set, so two own reactions of the same type count once.
     */
    fun messageToMessageUiState(message: Message, ownProviderId: String): MessageUiState {
        return MessageUiState(
            id = getIdFromCid(message.cid),
            cid = message.cid,
            messageId = message.id,
            name = getName(message),
            imageUrl = getPhotoUrl(message),
            uid = message.user.id,
            text = message.text,
            titleAndCompany = getTitleAndCompany(getTitle(message), getCompany(message)),
            createdAt = message.createdAt,
            time = DateHelper.getChatTimeFormat(message.createdAt, appContext),
            isSelfMessage = message.user.id == ownProviderId,
            messageType = MessageType.getMessageType(message.type),
            numberReplies = message.replyCount,
            participantsAvatars = getParticipantsPhotoUrls(message),
            reactionCounts = message.reactionCounts,
            ownReactionTypes = message.ownReactions.mapTo(HashSet()) { it.type }
        )
    }

    fun messagesListToMessagesUiStateList(list: List<Message>, ownProviderId: String): List<MessageUiState> {
        return mutableListOf<MessageUiState>().apply {
            // Iterates from the last index down, so the output is reversed: [A, B, C] becomes [C',
            // B', A'].
            for (i in list.indices.reversed()) {
                add(messageToMessageUiState(list[i], ownProviderId))
            }
        }
    }

    /**
     * Mutates each item's privateChatUiComponents and returns nothing, so it must run on the list
     * after mapping; owner looks at the next item and belowOwner at the previous one, with None at
     * either end.
     */
    fun messagesUiDecoration(list: List<MessageUiState>) {
        list.forEachIndexed { index: Int, uiMessage: MessageUiState ->
            val owner = when {
                index == list.size - 1 -> MessageOwner.None
                list[index + 1].isSelfMessage -> MessageOwner.Self
                else -> MessageOwner.Member
            }
            val belowOwner = if (index == 0) {
                MessageOwner.None
            } else if (list[index - 1].isSelfMessage) {
                MessageOwner.Self
            } else {
                MessageOwner.Member
            }

            val ownMessagePadding = 10.dp
            val otherMessagesPadding = 10.dp

            // A self message gets 10.dp start padding only when the next item is also a self
            // message, and 0.dp otherwise; messages from others always get 10.dp here.
            val ownStartPadding = if (uiMessage.isSelfMessage) {
                when (owner) {
                    MessageOwner.Self -> ownMessagePadding
                    MessageOwner.Member -> 0.dp // first member comment
                    MessageOwner.None -> 0.dp // first message
                }
            } else {
                ownMessagePadding
            }

            val otherStartPadding = if (!uiMessage.isSelfMessage) {
                when (owner) {
                    MessageOwner.Self -> 0.dp // first self comment
                    MessageOwner.Member -> otherMessagesPadding
                    MessageOwner.None -> 0.dp // first message
                }
            } else {
                otherMessagesPadding
            }

            // The sender's side gets mainPadding and the opposite side 64.dp.
            val ownEndPadding =
                if (uiMessage.isSelfMessage) mainPadding else 64.dp
            val otherEndPadding =
                if (uiMessage.isSelfMessage) 64.dp else mainPadding

            // after last message
            val lastItemPadding = if (index == list.size - 1) 16.dp else 0.dp

            // Worked case for [self, other, self]: at index 1 the previous item is a self message
            // and this one is not, so bottomPadding is 16.dp; owner is Self from index 2, so
            // otherStartPadding is 0.dp.
            val bottomPadding = if (belowOwner == MessageOwner.Self) {
                if (uiMessage.isSelfMessage) {
                    8.dp
                } else {
                    16.dp
                }
            } else {
                if (uiMessage.isSelfMessage) {
                    16.dp
                } else {
                    8.dp
                }
            }

            val decoration = PrivateMessageUiComponents(
                otherStartPadding,
                ownStartPadding,
                ownMessagePadding,
                otherMessagesPadding,
                otherEndPadding,
                lastItemPadding,
                ownEndPadding,
                bottomPadding
            )

            uiMessage.privateChatUiComponents = decoration
        }
    }

    companion object {

        /**
         * Returns an empty string when the key is absent or its value is not a String;
         * getPhotoUrl, getTitle and getCompany follow the same pattern for their own keys.
         */
        fun getName(message: Message): String {
            return try {
                (message.user.extraData["name"] as? String) ?: ""
            } catch (e: NoSuchElementException) {
                ""
            }
        }

        fun getPhotoUrl(message: Message): String {
            return try {
                (message.user.extraData["photoUrl"] as? String) ?: ""
            } catch (e: NoSuchElementException) {
                ""
            }
        }

        /**
         * Each participant without a String photoUrl contributes an empty string, so the list
         * keeps one entry per participant; any exception replaces the whole result with an empty
         * list.
         */
        fun getParticipantsPhotoUrls(message: Message): List<String> {
            return try {
                message.threadParticipants.map { participant ->
                    (participant.extraData["photoUrl"] as? String) ?: ""
                }.toMutableList()
            } catch (e: Exception) {
                mutableListOf()
            }
        }

        fun getTitle(message: Message): String {
            return try {
                (message.user.extraData["title"] as? String) ?: ""
            } catch (e: NoSuchElementException) {
                ""
            }
        }

        fun getCompany(message: Message): String {
            return try {
                (message.user.extraData["company"] as? String) ?: ""
            } catch (e: NoSuchElementException) {
                ""
            }
        }

        /**
         * Joins the two parts with " @ " only when both are non-empty, so "Lead" and "Studio" give
         * "Lead @ Studio"; otherwise it returns whichever part is present, or an empty string.
         */
        fun getTitleAndCompany(title: String, company: String): String {
            return if (title.isEmpty() && company.isEmpty()) {
                ""
            } else if (company.isEmpty()) {
                title
            } else if (title.isEmpty()) {
                company
            } else {
                "$title @ $company"
            }
        }
    }
}
