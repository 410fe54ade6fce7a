/*
 * Immutable activity record; data-class equality compares activityId, name and icon together.
 */
package com.raldavex.ivs_core.domain.model

data class AvailableActivity(
    val activityId: Int,
    val name: String,
    val icon: String
)
