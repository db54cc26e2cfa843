package com.syvonix.chat

import android.content.Context

/**
 * Holds the application context for the chat module; the app sets it once it is created.
 */
object ChatApp {
    /**
     * JvmStatic gives Java static getAppContext and setAppContext; reading it before it is set
     * throws.
     */
    @JvmStatic
    lateinit var appContext: Context
}
