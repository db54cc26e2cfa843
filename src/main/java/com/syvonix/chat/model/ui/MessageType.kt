package com.syvonix.chat.model.ui

/**
 * Stream's message types; an unknown type counts as regular.
 */
enum class MessageType(val type: String) {
    REGULAR("regular"),
    EPHEMERAL("ephemeral"),
    ERROR("error"),
    REPLY("reply"),
    SYSTEM("system"),
    DELETED("deleted");

    companion object {
        /**
         * The match is exact and case-sensitive, so "Reply" or "" gives REGULAR.
         */
        fun getMessageType(type: String): MessageType = values().firstOrNull { it.type == type } ?: REGULAR
    }
}
