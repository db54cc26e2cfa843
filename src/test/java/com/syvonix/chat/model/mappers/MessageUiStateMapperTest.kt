/*
 * Pins down MessageUiStateMapper: how one Stream message becomes a MessageUiState, what missing
 * user data turns into, and how a list is reversed and then given per-item paddings.
 */
package com.syvonix.chat.model.mappers

import androidx.compose.ui.unit.dp
import com.syvonix.chat.ChatApp
import com.syvonix.chat.model.ui.MessageType
import com.syvonix.chat.model.ui.PrivateMessageUiComponents
import com.syvonix.chat.util.DateHelper
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.Reaction
import io.getstream.chat.android.client.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MessageUiStateMapperTest {
    /**
     * ChatApp.appContext is already set, since Robolectric runs MainApplication.onCreate before
     * the test.
     */
    private val mapper = MessageUiStateMapper(ChatApp.appContext)
    private val ann = User("ann", mapOf("name" to "Ann", "photoUrl" to "ann.png", "title" to "Engineer", "company" to "Acme"))

    @Test
    fun mapsAMessage() {
        val createdAt = Date(1_700_000_000_000)
        val message = Message(
            id = "m1", cid = "session:c1", text = "Hi", type = "reply", user = ann, createdAt = createdAt,
            replyCount = 2, threadParticipants = listOf(ann, User("bob")),
            reactionCounts = mapOf("fire" to 3), ownReactions = listOf(Reaction("m1", "fire"), Reaction("m1", "clap")),
        )

        val state = mapper.messageToMessageUiState(message, "ann")

        // id is the part of the cid after the colon.
        assertEquals("c1", state.id)
        assertEquals("m1", state.messageId)
        assertEquals("Ann", state.name)
        assertEquals("ann.png", state.imageUrl)
        assertEquals("Engineer @ Acme", state.titleAndCompany)
        // Compared with DateHelper's output rather than a literal, so the test holds under any
        // device time format.
        assertEquals(DateHelper.getChatTimeFormat(createdAt, ChatApp.appContext), state.time)
        // True because the user id equals the "ann" passed in as the current user.
        assertTrue(state.isSelfMessage)
        assertEquals(MessageType.REPLY, state.messageType)
        assertEquals(2, state.numberReplies)
        // There is one avatar per thread participant; Bob has no photoUrl, so his is empty.
        assertEquals(listOf("ann.png", ""), state.participantsAvatars)
        assertEquals(mapOf("fire" to 3), state.reactionCounts)
        assertEquals(setOf("fire", "clap"), state.ownReactionTypes)
    }

    @Test
    fun missingExtraDataGivesEmptyStrings() {
        val state = mapper.messageToMessageUiState(Message(id = "m2", cid = "session:c1", user = User("bob")), "ann")

        // Bob has no extra data and the message has no createdAt, so all four fields come out
        // empty.
        assertEquals(listOf("", "", "", ""), listOf(state.name, state.imageUrl, state.titleAndCompany, state.time))
        assertFalse(state.isSelfMessage)
        // With an empty title the company stands alone, without the " @ " joiner.
        assertEquals("Acme", MessageUiStateMapper.getTitleAndCompany("", "Acme"))
    }

    @Test
    fun reversesAListAndDecoratesEachItem() {
        val bob = User("bob")
        val messages = listOf(Message(id = "m3", user = bob), Message(id = "m2", user = ann), Message(id = "m1", user = ann))

        val states = mapper.messagesListToMessagesUiStateList(messages, "ann")
        mapper.messagesUiDecoration(states)

        // The input order m3, m2, m1 comes out reversed.
        assertEquals(listOf("m1", "m2", "m3"), states.map { it.messageId })
        // The values fix the rules: Ann's m1 and m2 get otherEndPadding 64.dp and ownEndPadding
        // 16.dp, and Bob's m3 gets the reverse. Only m3, the last item, gets lastItemPadding
        // 16.dp. Only m2 gets ownStartPadding 0.dp and bottomPadding 8.dp.
        assertEquals(
            listOf(
                PrivateMessageUiComponents(10.dp, 10.dp, 10.dp, 10.dp, 64.dp, 0.dp, 16.dp, 16.dp),
                PrivateMessageUiComponents(10.dp, 0.dp, 10.dp, 10.dp, 64.dp, 0.dp, 16.dp, 8.dp),
                PrivateMessageUiComponents(0.dp, 10.dp, 10.dp, 10.dp, 16.dp, 16.dp, 64.dp, 16.dp),
            ),
            states.map { it.privateChatUiComponents },
        )
    }
}
