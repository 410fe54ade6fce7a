/*
 * Domain model of a suggested challenge: SuggestedChallengeEntity.toSuggestedChallenge builds it,
 * and toView turns it into a SuggestedChallengeView for display. Every property is nullable and
 * defaults to null, so a partly filled instance is still valid.
 */
package com.example.challenges.feature.challenge.models

import com.example.challenges.feature.challenge.views.SuggestedChallengeView

data class SuggestedChallenge (
        val duration: UnitValueData? = null,
        val durationLeft: UnitValueData? = null,
        val goalV2: UnitValueData? = null,
        val image: String? = null,
        val path: String? = null,
        val miniChallenge: Boolean? = null,
        val suggested: Boolean? = null,
        val challengeV1: Boolean? = null,
        val idCmsChallenge: Int? = null,
        val description: String? = null,
        val id: String? = null,
        val title: String? = null,
        val points: Int? = null
) {
    /**
     * Passes all thirteen properties into the view's named parameters without conversion or
     * fallback values, so any null reaches the view unchanged.
     */
    fun toView(): SuggestedChallengeView {
        return SuggestedChallengeView(
                firstUnitValue = duration,
                secondUnitValue = durationLeft,
                thirdUnitValue = goalV2,
                title = image,
                description = path,
                completed = miniChallenge,
                repeatable = suggested,
                highlighted = challengeV1,
                progressCount = idCmsChallenge,
                code = description,
                subtitle = id,
                iconUrl = title,
                points = points
        )
    }

    companion object
}
