/*
 * Holds a challenge's detail as Gson maps it from JSON. Each property is tied to its key by
 * @SerializedName, is nullable and defaults to null. toChallengeDetail hands every value unchanged
 * to a ChallengeDetail of the same shape. The companion's empty() builds a filled placeholder
 * rather than an all-null instance. The entity does no checking or conversion of its own, so
 * callers see null exactly where the JSON lacked a key or held null.
 */
package com.example.challenges.feature.challenge.models

import com.example.challenges_core.core.extensions.emptyInt
import com.example.challenges_core.core.extensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * Six properties are typed Any, so their JSON shape is not pinned down here. Gson fills them with
 * its generic form of the value, such as a Double for a number, a String, or a map for an object.
 * Anyone reading them must check the runtime type before casting.
 */
data class ChallengeDetailEntity(
    @SerializedName("duration")
    val duration: UnitValueData? = null,
    @SerializedName("duration_left")
    val durationLeft: UnitValueData? = null,
    @SerializedName("goal_v2")
    val goalV2: UnitValueData? = null,
    @SerializedName("restart_title")
    val restartTitle: String? = null,
    @SerializedName("share_text_2")
    val shareText2: String? = null,
    @SerializedName("graph_text")
    val graphText: String? = null,
    @SerializedName("indicator_code")
    val indicatorCode: String? = null,
    @SerializedName("donated_km")
    val donatedKm: Any? = null,
    @SerializedName("link")
    val link: Any? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("url_market")
    val urlMarket: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("restart_text")
    val restartText: String? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("challenge_client_id")
    val challengeClientId: Int? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("percentage")
    val percentage: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("upgreadable")
    val upgreadable: Boolean? = null,
    @SerializedName("done_text")
    val doneText: String? = null,
    @SerializedName("share_text")
    val shareText: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("challenge_type")
    val challengeType: Int? = null,
    @SerializedName("goal")
    val goal: Int? = null,
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("has_iwopi_consent")
    val hasIwopiConsent: Boolean? = null,
    @SerializedName("evolution")
    val evolution: String? = null,
    @SerializedName("resettable")
    val resettable: Boolean? = null,
    @SerializedName("donated_date")
    val donatedDate: Any? = null,
    @SerializedName("update_text")
    val updateText: Any? = null,
    @SerializedName("km_to_donate")
    val kmToDonate: Any? = null,
    @SerializedName("cumulative_total")
    val cumulativeTotal: Any? = null,
    @SerializedName("status")
    val status: String? = null
) {
    // Copies every property one for one by name, with no defaults or conversion, so nulls and Any
    // values reach the ChallengeDetail exactly as they are. A property added to the entity is not
    // carried over unless it is also passed here.
    fun toChallengeDetail(): ChallengeDetail {
        return ChallengeDetail(
            duration = this.duration,
            durationLeft = this.durationLeft,
            goalV2 = this.goalV2,
            restartTitle = this.restartTitle,
            shareText2 = this.shareText2,
            graphText = this.graphText,
            indicatorCode = this.indicatorCode,
            donatedKm = this.donatedKm,
            link = this.link,
            description = this.description,
            urlMarket = this.urlMarket,
            title = this.title,
            restartText = this.restartText,
            points = this.points,
            challengeClientId = this.challengeClientId,
            path = this.path,
            percentage = this.percentage,
            id = this.id,
            upgreadable = this.upgreadable,
            doneText = this.doneText,
            shareText = this.shareText,
            image = this.image,
            challengeType = this.challengeType,
            goal = this.goal,
            endTime = this.endTime,
            hasIwopiConsent = this.hasIwopiConsent,
            evolution = this.evolution,
            resettable = this.resettable,
            donatedDate = this.donatedDate,
            updateText = this.updateText,
            kmToDonate = this.kmToDonate,
            cumulativeTotal = this.cumulativeTotal,
            status = this.status
        )
    }

    companion object {
        /**
         * Builds a placeholder in which the three unit values come from UnitValueData.empty(), the
         * text and number properties come from the emptyString and emptyInt extension helpers, and
         * the three booleans are false. The six Any-typed properties stay null because no typed
         * empty value exists for them, so code that uses this placeholder must still handle null
         * there.
         */
        fun empty(): ChallengeDetailEntity {
            return ChallengeDetailEntity(
                duration = UnitValueData.empty(),
                durationLeft = UnitValueData.empty(),
                goalV2 = UnitValueData.empty(),
                restartTitle = String.emptyString(),
                shareText2 = String.emptyString(),
                graphText = String.emptyString(),
                indicatorCode = String.emptyString(),
                donatedKm = null,
                link = null,
                description = String.emptyString(),
                urlMarket = String.emptyString(),
                title = String.emptyString(),
                restartText = String.emptyString(),
                points = Int.emptyInt(),
                challengeClientId = Int.emptyInt(),
                path = String.emptyString(),
                percentage = Int.emptyInt(),
                id = String.emptyString(),
                upgreadable = false,
                doneText = String.emptyString(),
                shareText = String.emptyString(),
                image = String.emptyString(),
                challengeType = Int.emptyInt(),
                goal = Int.emptyInt(),
                endTime = String.emptyString(),
                hasIwopiConsent = false,
                evolution = String.emptyString(),
                resettable = false,
                donatedDate = null,
                updateText = null,
                kmToDonate = null,
                cumulativeTotal = null,
                status = String.emptyString()
            )
        }
    }
}
