/*
 * Activity record with duration, date and icon strings, plus its ChildActivity list.
 */
package com.raldavex.ivs_core.domain.model

data class PerformedActivity(
    val activityId: Int,
    val name: String,
    val duration: String,
    val activityDate: String,
    val icon: String,
    val childActivities: List<ChildActivity>
)
