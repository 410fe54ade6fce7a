/*
 * Groups ranking totals kept as strings with a list of person entries. empty() supplies a
 * placeholder that has an empty list and helper-supplied strings.
 */
package com.example.challenges.feature.challenge.models

import com.example.challenges.feature.challenge.views.PersonRankingView
import com.example.challenges_core.core.extensions.emptyString

data class Ranking(
    val kilometers: String? = null,
    val causes: String? = null,
    val personRanking: List<PersonRanking>? = null,
    val points: String? = null
) {
    /**
     * Converts each entry in its original order into a new mutable list. A null personRanking
     * yields an empty list, never null.
     */
    fun toPersonRankingViews(): List<PersonRankingView> {
        val list: MutableList<PersonRankingView> = ArrayList()

        this.personRanking?.forEach {
            list.add(it.toPersonRankingView())
        }

        return list
    }

    companion object {
        fun empty(): Ranking {
            return Ranking(
                kilometers = String.emptyString(),
                causes = String.emptyString(),
                personRanking = emptyList(),
                points = String.emptyString()
            )
        }
    }
}
