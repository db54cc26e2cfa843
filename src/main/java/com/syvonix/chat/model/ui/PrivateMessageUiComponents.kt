/*
 * The eight Dp paddings that MessageUiStateMapper.messagesUiDecoration computes per message for
 * the private chat layout.
 */
package com.syvonix.chat.model.ui

import androidx.compose.ui.unit.Dp

data class PrivateMessageUiComponents(
    val otherStartPadding: Dp,
    val ownStartPadding: Dp,
    val ownMessagePadding: Dp,
    val otherMessagesPadding: Dp,
    val otherEndPadding: Dp,
    val lastItemPadding: Dp,
    val ownEndPadding: Dp,
    val bottomPadding: Dp,
)
