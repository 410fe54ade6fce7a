/*
 * Carries the full detail of a challenge and passes it to the UI layer through toView, which
 * copies every field by name into a ChallengeDetailView with no conversion. Every field is
 * nullable with a null default, so an instance can be built from any subset of values. Six fields
 * are typed Any?, so whatever they hold reaches the view unchecked, and code that reads them there
 * must test the runtime type first.
 */
package com.example.challenges.feature.challenge.models

import com.example.challenges.feature.challenge.views.ChallengeDetailView

/**
 * As a data class, its equals, hashCode and copy cover every constructor field. Two details
 * therefore differ when any single field differs, including the Any? fields, which are compared by
 * their own equals.
 */
data class ChallengeDetail(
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
    val restartText: String? = null,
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
) {
    companion object

    /**
     * Named arguments make this mapping independent of parameter order. A field added to the class
     * is not passed to the view until it is also added to this call.
     */
    fun toView(): ChallengeDetailView = ChallengeDetailView(
        duration = duration,
        durationLeft = durationLeft,
        goalV2 = goalV2,
        restartTitle = restartTitle,
        shareText2 = shareText2,
        graphText = graphText,
        indicatorCode = indicatorCode,
        donatedKm = donatedKm,
        link = link,
        description = description,
        urlMarket = urlMarket,
        title = title,
        restartText = restartText,
        points = points,
        challengeClientId = challengeClientId,
        path = path,
        percentage = percentage,
        id = id,
        upgreadable = upgreadable,
        doneText = doneText,
        shareText = shareText,
        image = image,
        challengeType = challengeType,
        goal = goal,
        endTime = endTime,
        hasIwopiConsent = hasIwopiConsent,
        evolution = evolution,
        resettable = resettable,
        donatedDate = donatedDate,
        updateText = updateText,
        kmToDonate = kmToDonate,
        cumulativeTotal = cumulativeTotal,
        status = status
    )
}
