/*
 * Wraps getInfoDevice as a UseCase that returns the repository's Either of Failure or the device
 * list.
 */
package com.example.challenges.feature.challenge.usecases

import com.example.challenges.feature.challenge.models.DeviceInfo
import com.example.challenges_core.core.interactor.UseCase

class DeviceInfoUseCase(
    val challengeRepository: ChallengeRepository
) : UseCase<List<DeviceInfo>, DeviceInfoUseCase.Params>() {

    override suspend fun execute(params: Params) = challengeRepository.getInfoDevice(params.auth)

    class Params {
        // auth is lateinit and not set by any constructor, so it must be assigned before execute
        // runs; reading it earlier throws UninitializedPropertyAccessException.
        lateinit var auth: String
    }
}
