/*
 * Immutable record of one entry in a PerformedActivity's childActivities. The childActivityName,
 * childActivityIcon and childActivityDuration getters return name, icon and duration, so both
 * spellings read the same value.
 */
package com.raldavex.ivs_core.domain.model

data class ChildActivity(
    val childActivityId: Int,
    val order: Int,
    val name: String,
    val icon: String,
    val isActive: Boolean,
    val nameApplication: String,
    val isDone: Boolean,
    val duration: String,
    val activityDate: String
) {
    val childActivityName get() = name
    val childActivityIcon get() = icon
    val childActivityDuration get() = duration
}
