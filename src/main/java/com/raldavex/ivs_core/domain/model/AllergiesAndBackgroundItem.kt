package com.raldavex.ivs_core.domain.model

/**
 * One row of the allergies, personal history or family history lists: the entry's code, its title,
 * the detail (reaction) and the formatted date, empty when the entry has none.
 */
data class AllergiesAndBackgroundItem(
    val code: Int,
    val title: String,
    val detail: String,
    val date: String
)
