/*
 * Wraps ChallengeRepository.getChallenges as a UseCase. Execute passes only the auth token and
 * returns the repository's Either of Failure or ChallengeDataEntity unchanged.
 */
package com.example.challenges.feature.challenge.usecases

import com.example.challenges.feature.challenge.models.ChallengeDataEntity
import com.example.challenges_core.core.interactor.UseCase

class ChallengeUseCase(
    val challengeRepository: ChallengeRepository
) : UseCase<ChallengeDataEntity, ChallengeUseCase.Params>() {

    override suspend fun execute(params: Params) = challengeRepository.getChallenges(params.auth)

    class Params(val auth: String)
}
