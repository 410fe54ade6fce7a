/*
 * Holds an achieved challenge with every field nullable and null by default, and copies all twelve
 * fields unchanged into an AchievedChallengeView.
 */
package com.example.challenges.feature.challenge.models

import com.example.challenges.feature.challenge.views.AchievedChallengeView

data class AchievedChallenge(
    val duration: UnitValueData? = null,
    val durationLeft: UnitValueData? = null,
    val goalV2: UnitValueData? = null,
    val date: String? = null,
    val image: String? = null,
    val path: String? = null,
    val miniChallenge: Boolean? = null,
    val challengeV1: Boolean? = null,
    val idCmsChallenge: Int? = null,
    val id: String? = null,
    val title: String? = null,
    val points: Int? = null
) {
    companion object

    fun toAchievedChallengeView(): AchievedChallengeView {
        // Arguments go by position, so their order must match the view's constructor; swapping
        // neighbouring fields of the same type would still compile.
        return AchievedChallengeView(duration, durationLeft,goalV2,date, image, path, miniChallenge,challengeV1,idCmsChallenge, id,title, points )
    }
}
