/*
 * Immutable holder for one ranking row; every field is nullable and defaults to null.
 */
package com.example.challenges.feature.challenge.views

class PersonRankingView(
    val isCurrentPerson: Boolean? = null,
    val name: String? = null,
    val score: Int? = null,
    val isUpRanking: Boolean? = null,
    val scoreUps: Int? = null
) {
    companion object
}
