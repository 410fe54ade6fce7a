/*
 * Binds the two loaders that ParallelUseCase calls to ChallengeRepository. One reads a challenge's
 * detail and the other reads the device list, and each takes its own parameter class, so the two
 * can be built independently.
 */
package com.example.challenges.feature.challenge.usecases

import com.example.challenges.feature.challenge.models.ChallengeDetailEntity
import com.example.challenges.feature.challenge.models.DeviceInfo
import com.example.challenges_core.core.interactor.ParallelUseCase

class ChallengeDetailAndInfoDeviceParallelUseCase(
    val challengeRepository: ChallengeRepository
) : ParallelUseCase<
        ChallengeDetailEntity,
        List<DeviceInfo>,
        ChallengeDetailAndInfoDeviceParallelUseCase.Params,
        ChallengeDetailAndInfoDeviceParallelUseCase.Params2
        >() {

    override fun loadChallengeDetail(params: Params) =
        challengeRepository.getDetailChallenge(params.auth, params.idChallenge, params.flagFirst, params.flagSecond)

    override fun loadDeviceInfo(params: Params2) = challengeRepository.getInfoDevice(params.auth)

    class Params(
        val auth: String,
        val idChallenge: String,
        val flagFirst: Boolean,
        val flagSecond: Boolean
    )

    // The device list needs only the auth token, so it gets a separate Params2 instead of reusing
    // Params.
    class Params2(val auth: String)
}
