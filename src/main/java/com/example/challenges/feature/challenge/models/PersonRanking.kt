/*
 * Holds one person's ranking entry and maps it to a PersonRankingView for display. The mapping
 * renames fields, putting position into score, isFriend into isUpRanking and points into scoreUps.
 */
package com.example.challenges.feature.challenge.models

import com.example.challenges.feature.challenge.views.PersonRankingView

data class PersonRanking(
    val isMe: Boolean? = null,
    val name: String? = null,
    val position: Int? = null,
    val isFriend: Boolean? = null,
    val points: Int? = null
) {

    fun toPersonRankingView(): PersonRankingView {
        return PersonRankingView(
            isCurrentPerson = this.isMe,
            name = this.name,
            score = this.position,
            isUpRanking = this.isFriend,
            scoreUps = this.points
        )
    }

    companion object
}
