/*
 * Holds an in-progress challenge with every field nullable and null by default, and copies all
 * thirteen fields unchanged into an ActiveChallengeView.
 */
package com.example.challenges.feature.challenge.models

import com.example.challenges.feature.challenge.views.ActiveChallengeView

data class ActiveChallenge(
    val duration: UnitValueData? = null,
    val durationLeft: UnitValueData? = null,
    val image: String? = null,
    val path: String? = null,
    val miniChallenge: Boolean? = null,
    val suggested: Boolean? = null,
    val goalV2: UnitValueData? = null,
    val challengeV1: Boolean? = null,
    val idCmsChallenge: Int? = null,
    val description: String? = null,
    val id: String? = null,
    val title: String? = null,
    val points: Int? = null
) {
    companion object

    fun toActiveChallengeView(): ActiveChallengeView {
        // The field order differs from AchievedChallenge, since suggested and description appear
        // and date does not, so arguments must follow the ActiveChallengeView constructor position
        // by position.
        return ActiveChallengeView(duration, durationLeft,image, path, miniChallenge,suggested,
            goalV2,challengeV1,idCmsChallenge, description, id,title, points )
    }
}
