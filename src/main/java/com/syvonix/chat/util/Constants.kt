/*
 * Shared constants for the chat module: a default color string, keys for bundles, settings storage
 * and reaction bottom sheet arguments, plus timing and size values.
 */
package com.syvonix.chat.util

const val CHAT_DEFAULT_MAIN_COLOR = "#70C8B0"
const val CHAT_MAIN_COLOR_BUNDLE = "chat_main_color_bundle"
const val CHAT_DATA_STORE_SETTINGS = "chat_data_store_settings"

const val SESSION_CHAT_REACTION_BOTTOM_SHEET_MESSAGE =
    "session_chat_reaction_bottom_sheet_message"
const val SESSION_CHAT_REACTION_BOTTOM_SHEET_REACTION_TYPE =
    "session_chat_reaction_bottom_sheet_reaction_type"

const val LOADING_DELAY = 1000L
/**
 * Stop timeout for WhileSubscribed sharing: sharing keeps running for five seconds after the last
 * collector leaves.
 */
const val SHARING_COROUTINE_STOP_TIMEOUT_MILLIS = 5_000L

const val ACTION_BAR_DEFAULT_SIZE = 56
