/*
 * Wraps updateIndicator as a UseCase and returns the repository's Either unchanged. Unlike
 * SignUpUseCase, here the caller supplies the auth token in Params along with the body.
 */
package com.example.challenges.feature.challenge.usecases

import com.example.challenges.feature.challenge.models.UpdateIndicatorsBody
import com.example.challenges_core.core.interactor.UseCase

class UpdateIndicatorUseCase(
    val challengeRepository: ChallengeRepository
) : UseCase<Any, UpdateIndicatorUseCase.Params>() {

    override suspend fun execute(params: Params) =
        challengeRepository.updateIndicator(params.auth, params.body)

    class Params(val auth: String, val body: UpdateIndicatorsBody)
}
