/*
 * Collects every detail of a challenge in one data class with all fields nullable and defaulting
 * to null. Kotlin derives equals, hashCode, copy and toString from all the constructor properties.
 * Unlike the two challenge views it has no Parcel encoding.
 */
package com.example.challenges.feature.challenge.views

import com.example.challenges.feature.challenge.models.UnitValueData

/**
 * Several fields are typed Any?, so users must check or cast them before use. challengeClientId is
 * Int? here but String? in AchievedChallengeView.
 */
data class ChallengeDetailView(
    val duration: UnitValueData? = null,
    val durationLeft: UnitValueData? = null,
    val goalV2: UnitValueData? = null,
    val restartTitle: String? = null,
    val shareText2: String? = null,
    val graphText: String? = null,
    val indicatorCode: String? = null,
    val donatedKm: Any? = null,
    val link: Any? = null,
    val description: String? = null,
    val urlMarket: String? = null,
    val title: String? = null,
    val restartText:String? = null,
    val points: Int? = null,
    val challengeClientId: Int? = null,
    val path: String? = null,
    val percentage: Int? = null,
    val id: String? = null,
    val upgreadable: Boolean? = null,
    val doneText: String? = null,
    val shareText: String? = null,
    val image: String? = null,
    val challengeType: Int? = null,
    val goal: Int? = null,
    val endTime: String? = null,
    val hasIwopiConsent: Boolean? = null,
    val evolution: String? = null,
    val resettable: Boolean? = null,
    val donatedDate: Any? = null,
    val updateText: Any? = null,
    val kmToDonate: Any? = null,
    val cumulativeTotal: Any? = null,
    val status: String? = null
)
