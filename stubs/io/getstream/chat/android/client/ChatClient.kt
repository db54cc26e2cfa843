/*
 * Small in-memory replacement for Stream's chat client (Stream's SDK is not served here): it keeps each
 * message's reactions in memory, and sendReaction is the one way in for runs and tests.
 */
package io.getstream.chat.android.client

import android.os.Handler
import android.os.Looper
import io.getstream.chat.android.client.models.Reaction

class ChatClient private constructor() {
    private val reactionsByMessage = mutableMapOf<String, MutableList<Reaction>>()

    /**
     * Ignores type and id; Stream's client is bound to that channel.
     */
    fun channel(channelType: String, channelId: String): ChannelClient = ChannelClient(this)

    /** Stores a reaction; a user's earlier reaction of the same type on that message is replaced. */
    fun sendReaction(reaction: Reaction) {
        synchronized(reactionsByMessage) {
            val reactions = reactionsByMessage.getOrPut(reaction.messageId) { mutableListOf() }
            reactions.removeAll { it.type == reaction.type && it.user?.id == reaction.user?.id }
            reactions.add(reaction)
        }
    }

    internal fun getReactions(messageId: String, offset: Int, limit: Int): Result<List<Reaction>> {
        if (offset < 0 || limit < 0) return Result(null, "offset and limit must not be negative")
        return synchronized(reactionsByMessage) {
            Result(reactionsByMessage[messageId].orEmpty().drop(offset).take(limit), null)
        }
    }

    companion object {
        private val instance = ChatClient()

        @JvmStatic
        fun instance(): ChatClient = instance
    }
}

class ChannelClient internal constructor(private val client: ChatClient) {
    /** The message's reactions from item [offset], at most [limit] of them. */
    fun getReactions(messageId: String, offset: Int, limit: Int): Call<List<Reaction>> =
        Call { client.getReactions(messageId, offset, limit) }
}

/** A request that runs when enqueued and hands its result to the callback on the main thread. */
class Call<T> internal constructor(private val request: () -> Result<T>) {
    fun enqueue(callback: (Result<T>) -> Unit) {
        val result = request()
        Handler(Looper.getMainLooper()).post { callback(result) }
    }
}

class Result<T> internal constructor(private val data: T?, val error: String?) {
    val isSuccess: Boolean get() = error == null

    fun data(): T = data ?: throw IllegalStateException("no data: $error")
}
