/*
 * Holds one active challenge as read from JSON, with each field bound to its JSON key by the
 * serialized name, and copies it unchanged into an ActiveChallenge through toActiveChallenge. No
 * value is checked or filled in, so a key missing from the JSON stays null here and in the model.
 */
package com.example.challenges.feature.challenge.models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use to create the object before it fills in the fields.
 */
data class ActiveChallengeEntity(
    @SerializedName("duration")
    val duration: UnitValueData? = null,
    @SerializedName("duration_left")
    val durationLeft: UnitValueData? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("mini_challenge")
    val miniChallenge: Boolean? = null,
    @SerializedName("suggested")
    val suggested: Boolean? = null,
    @SerializedName("goal_v2")
    val goalV2: UnitValueData? = null,
    @SerializedName("challenge_v1")
    val challengeV1: Boolean? = null,
    @SerializedName("id_cms_challenge")
    val idCmsChallenge: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("points")
    val points: Int? = null
) {
    companion object

    /**
     * Copies each field by named argument. A property added to this class reaches ActiveChallenge
     * only if it is also passed in this call.
     */
    fun toActiveChallenge(): ActiveChallenge = ActiveChallenge(
        duration = duration,
        durationLeft = durationLeft,
        image = image,
        path = path,
        miniChallenge = miniChallenge,
        suggested = suggested,
        goalV2 = goalV2,
        challengeV1 = challengeV1,
        idCmsChallenge = idCmsChallenge,
        description = description,
        id = id,
        title = title,
        points = points,
    )
}
