/*
 * Wraps singUpChallenge as a UseCase that returns the repository's Either of Failure or Any.
 */
package com.example.challenges.feature.challenge.usecases

import com.example.challenges.feature.challenge.models.SignUpChallengeBody
import com.example.challenges_core.core.interactor.UseCase
import com.example.challenges_core.core.utils.getBearerToken

class SignUpUseCase(
    val challengeRepository: ChallengeRepository
) : UseCase<Any, SignUpUseCase.Params>() {

    /**
     * The token comes from getBearerToken at call time, not from Params, which carries only the
     * request body.
     */
    override suspend fun execute(params: Params) = challengeRepository.singUpChallenge(getBearerToken(), params.body)

    class Params(val body: SignUpChallengeBody)
}
