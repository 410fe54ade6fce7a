/*
 * Declares the challenge data operations and implements them over the network, turning each
 * ChallengeService Call into an Either of Failure or result. Every Network method first checks
 * NetworkHandler.isConnected. Only when it is true does the method build the Call and pass it to
 * executeApiCall with an identity transform and a default for its type. Otherwise it returns
 * Left(NetworkConnection) and sends no request. Use cases depend only on the interface, so another
 * implementation can stand in for Network.
 */
package com.example.challenges.feature.challenge.usecases

import com.example.challenges.feature.challenge.models.ChallengeDataEntity
import com.example.challenges.feature.challenge.models.ChallengeDetailEntity
import com.example.challenges.feature.challenge.models.DeviceInfo
import com.example.challenges.feature.challenge.models.Ranking
import com.example.challenges.feature.challenge.models.SignUpChallengeBody
import com.example.challenges.feature.challenge.models.UpdateIndicatorsBody
import com.example.challenges.feature.challenge.services.ChallengeService
import com.example.challenges_core.core.exception.Failure
import com.example.challenges_core.core.extensions.executeApiCall
import com.example.challenges_core.core.functional.Either
import com.example.challenges_core.core.platform.NetworkHandler

/**
 * These methods are plain functions, not suspend functions, and report both outcomes in a single
 * Either value.
 */
interface ChallengeRepository {
    fun getInfoDevice(auth: String): Either<Failure, List<DeviceInfo>>
    fun singUpChallenge(auth: String, body: SignUpChallengeBody): Either<Failure, Any>
    fun updateIndicator(auth: String, body: UpdateIndicatorsBody): Either<Failure, Any>
    fun getDetailChallenge(
        auth: String,
        idChallenge: String,
        flagFirst: Boolean,
        flagSecond: Boolean
    ): Either<Failure, ChallengeDetailEntity>

    fun rankingChallenge(auth: String): Either<Failure, Ranking>
    fun getChallenges(auth: String): Either<Failure, ChallengeDataEntity>

    /**
     * Network holds no state beyond its two collaborators and reads connectivity afresh on each
     * call, so a connection change between calls is picked up.
     */
    class Network(
        private val networkHandler: NetworkHandler,
        private val service: ChallengeService
    ) : ChallengeRepository {
        override fun getInfoDevice(auth: String): Either<Failure, List<DeviceInfo>> =
            when (networkHandler.isConnected) {
                // The transform { it } passes the response data through unchanged, and emptyList()
                // is the default given to executeApiCall for this type.
                true -> executeApiCall(
                    call = service.getDeviceInfo(auth),
                    transform = { it },
                    default = emptyList()
                )
                // The Call is only created in the true branch, so when offline no Call object
                // exists and nothing is sent.
                false, null -> Either.Left(Failure.NetworkConnection())
            }

        override fun singUpChallenge(
            auth: String,
            body: SignUpChallengeBody
        ): Either<Failure, Any> =
            when (networkHandler.isConnected) {
                // Any() is passed as the default because this response's payload is typed Any.
                true -> executeApiCall(
                    call = service.signUpChallenge(auth, body),
                    transform = { it },
                    default = Any()
                )
                false, null -> Either.Left(Failure.NetworkConnection())
            }

        override fun updateIndicator(
            auth: String,
            body: UpdateIndicatorsBody
        ): Either<Failure, Any> =
            when (networkHandler.isConnected) {
                true -> executeApiCall(
                    call = service.updateIndicators(auth, body),
                    transform = { it },
                    default = Any()
                )
                false, null -> Either.Left(Failure.NetworkConnection())
            }

        override fun getDetailChallenge(
            auth: String,
            idChallenge: String,
            flagFirst: Boolean,
            flagSecond: Boolean
        ): Either<Failure, ChallengeDetailEntity> =
            when (networkHandler.isConnected) {
                true -> executeApiCall(
                    call = service.getChallengeDetail(auth, idChallenge, flagFirst, flagSecond),
                    transform = { it },
                    default = ChallengeDetailEntity.empty()
                )
                false, null -> Either.Left(Failure.NetworkConnection())
            }

        // Ranking follows the same shape as the methods above: a connection check, then
        // executeApiCall with Ranking.empty() as the default.
        override fun rankingChallenge(auth: String): Either<Failure, Ranking> =
            when (networkHandler.isConnected) {
                true -> executeApiCall(
                    call = service.getRanking(auth),
                    transform = { it },
                    default = Ranking.empty()
                )
                false, null -> Either.Left(Failure.NetworkConnection())
            }

        override fun getChallenges(auth: String): Either<Failure, ChallengeDataEntity> =
            when (networkHandler.isConnected) {
                // ChallengeDataEntity's default comes from its no-argument constructor, unlike the
                // detail and ranking types, which use empty().
                true -> executeApiCall(
                    call = service.getChallenges(auth),
                    transform = { it },
                    default = ChallengeDataEntity()
                )
                false, null -> Either.Left(Failure.NetworkConnection())
            }
    }
}
