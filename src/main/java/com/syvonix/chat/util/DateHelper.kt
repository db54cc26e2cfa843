package com.syvonix.chat.util

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/**
 * Times follow the device's 12- or 24-hour setting, for example "3:05 PM" or "15:05".
 */
object DateHelper {
    /** The time in the device's format; empty without a date. */
    fun getChatTimeFormat(date: Date?, context: Context): String =
        date?.let { DateFormat.getTimeFormat(context).format(it) } ?: ""
}

/** The channel id of a cid such as "messaging:123". */
fun getIdFromCid(cid: String): String = cid.substringAfter(':')
