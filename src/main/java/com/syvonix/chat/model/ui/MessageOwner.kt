/*
 * The three owners a message can have: Self, Member or None.
 */
package com.syvonix.chat.model.ui

enum class MessageOwner {
    Self,
    Member,
    None,
}
