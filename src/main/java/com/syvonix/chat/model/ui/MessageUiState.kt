/*
 * Parcelable snapshot of one chat message for the UI, built by MessageUiStateMapper; as a data
 * class its equals, hashCode and copy use only the constructor fields, so privateChatUiComponents
 * neither changes equality nor carries over into a copy.
 */
package com.syvonix.chat.model.ui

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class MessageUiState(
    val id: String,
    val cid: String,
    val messageId: String,
    val name: String,
    val imageUrl: String,
    val uid: String,
    val text: String,
    val titleAndCompany: String,
    val createdAt: Date?,
    val time: String,
    val isSelfMessage: Boolean,
    val messageType: MessageType,
    val numberReplies: Int,
    val participantsAvatars: List<String>,
    val reactionCounts: Map<String, Int>,
    val ownReactionTypes: Set<String>,
) : Parcelable {
    // Set by MessageUiStateMapper.messagesUiDecoration; not parcelled.
    @IgnoredOnParcel
    var privateChatUiComponents: PrivateMessageUiComponents? = null
}
