/* Models of the Stream replacement (see ChatClient), with the fields that the app reads. */
package io.getstream.chat.android.client.models

import java.util.Date

data class User(
    val id: String = "",
    val extraData: Map<String, Any> = emptyMap(),
)

data class Reaction(
    val messageId: String = "",
    val type: String = "",
    val user: User? = null,
)

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val type: String = "regular",
    val user: User = User(),
    val createdAt: Date? = null,
    val replyCount: Int = 0,
    val threadParticipants: List<User> = emptyList(),
    val reactionCounts: Map<String, Int> = emptyMap(),
    val ownReactions: List<Reaction> = emptyList(),
)
