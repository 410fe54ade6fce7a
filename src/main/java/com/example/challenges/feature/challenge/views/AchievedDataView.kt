/*
 * Pairs an optional point total with a donated distance kept as text.
 */
package com.example.challenges.feature.challenge.views

data class AchievedDataView(
    val accumulatedPoints: Int?,
    val donatedKm: String?
)
