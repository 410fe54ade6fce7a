/*
 * Holds performed, archived and available activities; archived entries reuse PerformedActivity.
 */
package com.raldavex.ivs_core.domain.model

data class Activities(
    val performedActivities: List<PerformedActivity>,
    val archivedActivities: List<PerformedActivity>,
    val availableActivities: List<AvailableActivity>
)
