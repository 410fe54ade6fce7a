/*
 * Wraps rankingChallenge as a UseCase. Execute forwards the auth token from Params and returns the
 * repository's Either of Failure or Ranking unchanged.
 */
package com.example.challenges.feature.challenge.usecases

import com.example.challenges.feature.challenge.models.Ranking
import com.example.challenges_core.core.interactor.UseCase

class RankingUseCase(
    val challengeRepository: ChallengeRepository
) : UseCase<Ranking, RankingUseCase.Params>() {

    override suspend fun execute(params: Params) = challengeRepository.rankingChallenge(params.auth)

    class Params(val auth: String)
}
