/*
 * Gson model of a suggested challenge as it arrives in JSON, which toSuggestedChallenge turns into
 * the SuggestedChallenge domain model. Each SerializedName fixes the snake_case key, so renaming a
 * Kotlin property leaves the wire format alone, while editing an annotation string changes it.
 */
package com.example.challenges.feature.challenge.models

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so a key missing from the JSON leaves its property null instead
 * of failing the parse.
 */
data class SuggestedChallengeEntity(
        @SerializedName("duration") val duration: UnitValueData? = null,
        @SerializedName("duration_left") val durationLeft: UnitValueData? = null,
        @SerializedName("goal_v2") val goalV2: UnitValueData? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("path") val path: String? = null,
        @SerializedName("mini_challenge") val miniChallenge: Boolean? = null,
        @SerializedName("suggested") val suggested: Boolean? = null,
        @SerializedName("challenge_v1") val challengeV1: Boolean? = null,
        @SerializedName("id_cms_challenge") val idCmsChallenge: Int? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("points") val points: Int? = null
) {
    /**
     * Copies each property into the domain field of the same name without validation, so nulls
     * carry through.
     */
    fun toSuggestedChallenge(): SuggestedChallenge {
        return SuggestedChallenge(
                duration = duration,
                durationLeft = durationLeft,
                goalV2 = goalV2,
                image = image,
                path = path,
                miniChallenge = miniChallenge,
                suggested = suggested,
                challengeV1 = challengeV1,
                idCmsChallenge = idCmsChallenge,
                description = description,
                id = id,
                title = title,
                points = points
        )
    }

    companion object
}
