/*
 * Checks ReactionHelper's two-way name and icon lookups, their empty result for unknown input, and
 * the fixed ordering of counts.
 */
package com.syvonix.chat.util

import org.junit.Assert.assertEquals
import org.junit.Test

class ReactionHelperTest {
    @Test
    fun namesAndIconsMapBothWays() {
        val names = listOf("fire", "+1", "clap", "hearts", "joy")
        val icons = names.map(ReactionHelper::getIconByName)
        assertEquals(ReactionHelper.getListOfReactionsIcon(), icons)
        assertEquals(names, icons.map(ReactionHelper::getNameByIcon))
        assertEquals("", ReactionHelper.getIconByName("smile"))
        assertEquals("", ReactionHelper.getNameByIcon("\uD83D\uDD25"))
    }

    @Test
    fun countsComeInTheFixedOrderWithUnknownTypesDropped() {
        // "smile" is not a known type and is dropped; the rest follow the fixed order fire, +1,
        // clap, hearts, joy, not the input order.
        val ordered = ReactionHelper.getOrderedMapOfReactions(mapOf("joy" to 1, "smile" to 9, "clap" to 2, "fire" to 3))
        assertEquals(listOf("fire" to 3, "clap" to 2, "joy" to 1), ordered.toList())
    }
}
