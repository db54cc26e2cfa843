/*
 * Maps between five reaction names and their emoji strings in both directions, and fixes one
 * display order for them. Unknown input in either lookup gives an empty string.
 */
package com.syvonix.chat.util

object ReactionHelper {
    const val PLUS_ONE_TEXT = "+1"
    const val PLUS_ONE_ICON = "\uD83D\uDC4D"
    const val FIRE_TEXT = "fire"
    const val FIRE_ICON = "\uD83D\uDD25\uFE0F"
    const val HEARTS_TEXT = "hearts"
    const val HEARTS_ICON = "\u2764\uFE0F"
    const val JOY_TEXT = "joy"
    const val JOY_ICON = "\uD83D\uDE02"
    const val CLAP_TEXT = "clap"
    const val CLAP_ICON = "\uD83D\uDC4F"

    fun getIconByName(name: String): String {
        return when (name) {
            PLUS_ONE_TEXT -> PLUS_ONE_ICON
            FIRE_TEXT -> FIRE_ICON
            HEARTS_TEXT -> HEARTS_ICON
            JOY_TEXT -> JOY_ICON
            CLAP_TEXT -> CLAP_ICON
            else -> ""
        }
    }

    /**
     * Matching is exact string equality, so an icon built from different code units than the
     * constant gives an empty string, even if it renders the same.
     */
    fun getNameByIcon(icon: String): String {
        return when (icon) {
            PLUS_ONE_ICON -> PLUS_ONE_TEXT
            FIRE_ICON -> FIRE_TEXT
            HEARTS_ICON -> HEARTS_TEXT
            JOY_ICON -> JOY_TEXT
            CLAP_ICON -> CLAP_TEXT
            else -> ""
        }
    }

    /**
     * Icons come in the same fire, +1, clap, hearts, joy order that getOrderedMapOfReactions uses.
     */
    fun getListOfReactionsIcon(): List<String> =
        listOf(FIRE_ICON, PLUS_ONE_ICON, CLAP_ICON, HEARTS_ICON, JOY_ICON)

    // The order of the reactions is fixed: fire, +1, clap, hearts, joy
    fun getOrderedMapOfReactions(mapOfReactions: Map<String, Int>): LinkedHashMap<String, Int> =
        LinkedHashMap<String, Int>().apply {
            // Only types present in the input are copied, so absent ones are left out rather than
            // set to zero, and types outside the five are dropped. For example, {joy=2, wave=1,
            // fire=5} gives {fire=5, joy=2}.
            mapOfReactions[FIRE_TEXT]?.let { put(FIRE_TEXT, it) }
            mapOfReactions[PLUS_ONE_TEXT]?.let { put(PLUS_ONE_TEXT, it) }
            mapOfReactions[CLAP_TEXT]?.let { put(CLAP_TEXT, it) }
            mapOfReactions[HEARTS_TEXT]?.let { put(HEARTS_TEXT, it) }
            mapOfReactions[JOY_TEXT]?.let { put(JOY_TEXT, it) }
        }
}
