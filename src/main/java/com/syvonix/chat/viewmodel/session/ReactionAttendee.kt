/*
 * Holds one user's details for one reaction; uniqueId defaults to userId followed directly by
 * type.
 */
package com.syvonix.chat.viewmodel.session

data class ReactionAttendee(
    val userId: String,
    val photoUrl: String,
    val name: String,
    val titleAndCompany: String,
    val type: String,
    val uniqueId: String = userId + type,
)
