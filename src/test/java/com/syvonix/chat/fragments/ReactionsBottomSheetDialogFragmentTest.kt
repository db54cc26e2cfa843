/*
 * Shows ReactionsBottomSheetDialogFragment over a real MainActivity and reads back its Compose
 * texts. With message and reaction-type arguments it lists who reacted with that type; without a
 * message it expects the dialog hidden and empty.
 */
package com.syvonix.chat.fragments

import androidx.core.os.bundleOf
import com.cynono.experiential.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvonix.chat.ChatApp
import com.syvonix.chat.model.mappers.MessageUiStateMapper
import com.syvonix.chat.settle
import com.syvonix.chat.texts
import com.syvonix.chat.util.SESSION_CHAT_REACTION_BOTTOM_SHEET_MESSAGE
import com.syvonix.chat.util.SESSION_CHAT_REACTION_BOTTOM_SHEET_REACTION_TYPE
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.Reaction
import io.getstream.chat.android.client.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactionsBottomSheetDialogFragmentTest {
    /**
     * Each test gets a fresh activity, since JUnit makes a new instance for each test.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun show(vararg arguments: Pair<String, Any>): BottomSheetDialog {
        val fragment = ReactionsBottomSheetDialogFragment().apply { this.arguments = bundleOf(*arguments) }
        // showNow commits at once, so requireDialog below already has the dialog.
        fragment.showNow(activity.supportFragmentManager, "reactions")
        val dialog = fragment.requireDialog() as BottomSheetDialog
        settle(dialog.window!!.decorView)
        return dialog
    }

    @Test
    fun showsWhoReactedWithTheType() {
        // The mapper joins title and company as "Engineer @ Acme".
        fun user(id: String, name: String, title: String) = User(id, mapOf("name" to name, "title" to title, "company" to "Acme"))
        ChatClient.instance().sendReaction(Reaction("m1", "fire", user("ann", "Ann", "Engineer")))
        ChatClient.instance().sendReaction(Reaction("m1", "clap", user("bob", "Bob", "Designer")))
        // Ann and Cid react with fire and Bob with clap; because they are different users, both
        // fire reactions are kept.
        ChatClient.instance().sendReaction(Reaction("m1", "fire", user("cid", "Cid", "Manager")))
        // messageToMessageUiState turns cid "session:c1" into id "c1", which the sheet passes on
        // together with messageId "m1".
        val message = MessageUiStateMapper(ChatApp.appContext).messageToMessageUiState(Message(id = "m1", cid = "session:c1"), "ann")

        val dialog = show(SESSION_CHAT_REACTION_BOTTOM_SHEET_MESSAGE to message, SESSION_CHAT_REACTION_BOTTOM_SHEET_REACTION_TYPE to "fire")

        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.behavior.state)
        assertFalse(dialog.behavior.isDraggable)
        val texts = texts(dialog.window!!.decorView)
        // Only fire reactions show, in send order, and each row gives a name, a title line and an
        // icon; Bob's clap is left out.
        assertEquals(listOf("Ann", "Engineer @ Acme", "\uD83D\uDD25\uFE0F", "Cid", "Manager @ Acme", "\uD83D\uDD25\uFE0F"), texts)
    }

    @Test
    fun hidesWithoutAMessage() {
        val dialog = show(SESSION_CHAT_REACTION_BOTTOM_SHEET_REACTION_TYPE to "fire")

        assertFalse(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).isEmpty())
    }
}
