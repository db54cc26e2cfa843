/*
 * Drives ReactionsBottomSheetViewModel from the singleton component against reactions stored
 * through ChatClient, idling the main looper after each call because results are posted there. It
 * checks first-page and next-page sizes per type and under All, and that paging before any load
 * changes nothing.
 */
package com.syvonix.chat.viewmodel.session

import android.os.Looper
import com.syvonix.chat.ChatApp
import com.syvonix.chat.di.ChatEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.Reaction
import io.getstream.chat.android.client.models.User
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReactionsBottomSheetViewModelTest {
    /**
     * MainScope runs on the main dispatcher, which under Robolectric is the main looper.
     */
    private val scope = MainScope()
    private val viewModel = EntryPointAccessors.fromApplication(ChatApp.appContext, ChatEntryPoint::class.java)
        .reactionsBottomSheetViewModel()
        .also { viewModel ->
            // The states are shared while collected, as the sheet collects them.
            scope.launch { viewModel.reactionsState.collect {} }
            scope.launch { viewModel.reactionsLoadingState.collect {} }
        }

    /**
     * Cancelling stops the collectors so they don't outlive the test.
     */
    @After
    fun cancelCollectors() = scope.cancel()

    /**
     * Call.enqueue posts each result to the main looper, so callbacks only land when the looper
     * idles.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadsPagesOfReactionsByTypeAndUnderAll() {
        // Even indexes react with fire and odd ones with clap, each from a distinct user, so no
        // reaction replaces another.
        repeat(350) { i ->
            val type = if (i % 2 == 0) "fire" else "clap"
            ChatClient.instance().sendReaction(Reaction("big", type, User("u$i", mapOf("name" to "User $i"))))
        }

        viewModel.getAllReactions("c1", "big")
        idle()
        var reactions = viewModel.reactionsState.value
        val firstPage = reactions
        assertEquals(150, reactions["fire"]!!.size)
        assertEquals(150, reactions["clap"]!!.size)
        // The first page holds 300 of the 350: 150 of each type, all of them under All.
        assertEquals(300, reactions["All"]!!.size)
        assertEquals(ReactionsLoadingState.Idle, viewModel.reactionsLoadingState.value)

        viewModel.paginateAllReactions("c1", "big")
        idle()
        reactions = viewModel.reactionsState.value
        assertEquals(350, reactions["All"]!!.size)
        // The second page adds the last 50, so each of the 350 users appears exactly once under
        // All.
        assertEquals((0 until 350).map { "u$it" }.toSet(), reactions["All"]!!.map { it.userId }.toSet())
        // Index 349 is odd, so User 349 is the last clap.
        assertEquals("User 349", reactions["clap"]!!.last().name)
        assertEquals(ReactionsLoadingState.LoadingEnd, viewModel.reactionsLoadingState.value)
        // A page of types already there is a new, unequal state, so the sheet collects it.
        assertEquals(300, firstPage["All"]!!.size)
    }

    @Test
    fun paginatesOnlyAfterAFirstSuccess() {
        ChatClient.instance().sendReaction(Reaction("small", "joy", User("u1")))

        viewModel.paginateAllReactions("c1", "small")
        idle()

        // Paging before getAllReactions leaves the state empty and Idle.
        assertTrue(viewModel.reactionsState.value.isEmpty())
        assertEquals(ReactionsLoadingState.Idle, viewModel.reactionsLoadingState.value)
    }
}
