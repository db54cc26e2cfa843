/*
 * Chat's Compose theme, MaterialTheme with its defaults, and the 16dp padding that chat rows
 * share.
 */
package com.syvonix.chat.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

val mainPadding = 16.dp

@Composable
fun SessionChatTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
