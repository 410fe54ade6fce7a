/*
 * Runs the challenge-detail fetch as a UseCase. Execute unpacks Params in the order
 * getDetailChallenge expects and returns that call's Either unchanged: a NetworkConnection Failure
 * when offline, otherwise whatever executeApiCall produced.
 */
package com.example.challenges.feature.challenge.usecases

import com.example.challenges.feature.challenge.models.ChallengeDetailEntity
import com.example.challenges_core.core.interactor.UseCase

class ChallengeDetailUseCase(
    val challengeRepository: ChallengeRepository
) : UseCase<ChallengeDetailEntity, ChallengeDetailUseCase.Params>() {

    override suspend fun execute(params: Params) =
        challengeRepository.getDetailChallenge(params.auth, params.idChallenge, params.flagFirst, params.flagSecond)

    class Params(
        val auth: String,
        val idChallenge: String,
        val flagFirst: Boolean,
        val flagSecond: Boolean
    )
}
