/*
 * Turns the three challenge lists of a parsed response into view lists, while the points total and
 * donated km stay public as plain values. The lists are private, so callers reach the challenges
 * only through the three to*Views methods. Each of those methods converts every entry in two
 * steps, from entity to domain model and then to view, and builds a new list on every call.
 */
package com.example.challenges.feature.challenge.models

import com.example.challenges.feature.challenge.views.AchievedChallengeView
import com.example.challenges.feature.challenge.views.ActiveChallengeView
import com.example.challenges.feature.challenge.views.SuggestedChallengeView
import com.google.gson.annotations.SerializedName

/**
 * Establece la data entity que se obtiene del API.
 * @params:
 * suggested_challenge es un suggested_challenge en Json.
 * achieved_challenge es un achieved_challenge en Json.
 * active_challenge es un active_challenge
 * accumulated_points es un entero que acumula los puntos de un usuario.
 * */
class ChallengeDataEntity(
    @SerializedName("suggested_challenge")
    private val suggestedChallenge: List<SuggestedChallengeEntity>? = null,

    suggestedChallengeFlag: Boolean? = null,

    @SerializedName("achieved_challenge")
    private val achievedChallenge: List<AchievedChallengeEntity>? = null,

    achievedChallengeFlag: Boolean? = null,

    @SerializedName("donated_km")
    val donatedKm: String? = null,

    @SerializedName("accumulated_points")
    val accumulatedPoints: Int? = null,

    @SerializedName("active_challenge")
    private val activeChallenge: List<ActiveChallengeEntity>? = null
) {
    companion object

    /**
     * A null list gives an empty list rather than null, and the entries keep their JSON order. For
     * example, two achieved entries give two views in the same order.
     */
    fun toAchievedViews(): List<AchievedChallengeView> {
        val achievedViews = mutableListOf<AchievedChallengeView>()
        achievedChallenge?.forEach {
            val model = it.toAchievedChallenge()
            achievedViews.add(model.toAchievedChallengeView())
        }
        return achievedViews
    }

    /**
     * Same shape as toAchievedViews. Nothing is filtered, so every entry, whatever its flags,
     * becomes an active view.
     */
    fun toActiveViews(): List<ActiveChallengeView> {
        val activeViews = mutableListOf<ActiveChallengeView>()
        activeChallenge?.forEach {
            val model = it.toActiveChallenge()
            activeViews.add(model.toActiveChallengeView())
        }
        return activeViews
    }

    /**
     * The list is converted again on each call, and nothing is cached. An absent suggested list
     * gives an empty result.
     */
    fun toSuggestedViews(): List<SuggestedChallengeView> {
        val suggestedViews = mutableListOf<SuggestedChallengeView>()
        suggestedChallenge?.forEach {
            val model = it.toSuggestedChallenge()
            suggestedViews.add(model.toView())
        }
        return suggestedViews
    }
}
