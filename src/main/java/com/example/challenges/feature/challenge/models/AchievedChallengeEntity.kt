/*
 * Describes an achieved challenge as read from JSON with Gson, then converts it into the
 * AchievedChallenge domain model by copying each field unchanged.
 */
package com.example.challenges.feature.challenge.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName maps a snake_case JSON key onto its camelCase property; a key absent from
 * the JSON leaves that property null.
 */
data class AchievedChallengeEntity(
    @SerializedName("duration")
    val duration: UnitValueData? = null,
    @SerializedName("duration_left")
    val durationLeft: UnitValueData? = null,
    @SerializedName("goal_v2")
    val goalV2: UnitValueData? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("mini_challenge")
    val miniChallenge: Boolean? = null,
    @SerializedName("challenge_v1")
    val challengeV1: Boolean? = null,
    @SerializedName("id_cms_challenge")
    val idCmsChallenge: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("points")
    val points: Int? = null
) {
    companion object

    fun toAchievedChallenge(): AchievedChallenge {
        // Positional arguments must follow the AchievedChallenge constructor order.
        return AchievedChallenge(duration, durationLeft,goalV2,date, image, path, miniChallenge,
            challengeV1,idCmsChallenge, id,title, points )
    }
}
