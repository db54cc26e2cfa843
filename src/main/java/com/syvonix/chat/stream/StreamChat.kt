/*
 * Injectable singleton that exposes ChatClient's process-wide instance.
 */
package com.syvonix.chat.stream

import io.getstream.chat.android.client.ChatClient
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StreamChat @Inject constructor() {
    val client: ChatClient = ChatClient.instance()
}
