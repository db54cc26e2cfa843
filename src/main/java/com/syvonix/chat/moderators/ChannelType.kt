package com.syvonix.chat.moderators

/**
 * Stream channel types; alias is the type's name on Stream.
 */
enum class ChannelType(val alias: String) {
    /**
     * Cids of this type read "session:<id>", and getIdFromCid strips the prefix.
     */
    SESSION("session"),
}
