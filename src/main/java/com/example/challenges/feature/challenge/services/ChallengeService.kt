/*
 * Forwards every challenge endpoint call to a Retrofit-generated ChallengeApi proxy and adds no
 * logic of its own. Each method therefore returns an unexecuted Call, which the caller (here
 * ChallengeRepository.Network) must run. Because the class itself implements ChallengeApi, it can
 * be used wherever that interface is expected.
 */
package com.example.challenges.feature.challenge.services

import com.example.challenges.feature.challenge.models.ChallengeDataEntity
import com.example.challenges.feature.challenge.models.ChallengeDetailEntity
import com.example.challenges.feature.challenge.models.DeviceInfo
import com.example.challenges.feature.challenge.models.SignUpChallengeBody
import com.example.challenges.feature.challenge.models.UpdateIndicatorsBody
import com.example.challenges_core.core.platform.BaseApiResponse
import retrofit2.Call
import retrofit2.Retrofit

class ChallengeService(retrofit: Retrofit) : ChallengeApi {
    /**
     * The proxy is built on first use rather than in the constructor. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create only one proxy.
     */
    private val challengeApi: ChallengeApi by lazy { retrofit.create(ChallengeApi::class.java) }

    override fun getDeviceInfo(auth: String): Call<BaseApiResponse<List<DeviceInfo>>> =
        challengeApi.getDeviceInfo(auth)

    override fun signUpChallenge(
        auth: String,
        body: SignUpChallengeBody
    ): Call<BaseApiResponse<Any>> = challengeApi.signUpChallenge(auth, body)

    override fun updateIndicators(
        auth: String,
        body: UpdateIndicatorsBody
    ): Call<BaseApiResponse<Any>> = challengeApi.updateIndicators(auth, body)

    override fun getChallengeDetail(
        auth: String,
        idChallenge: String,
        flagFirst: Boolean,
        flagSecond: Boolean
    ): Call<BaseApiResponse<ChallengeDetailEntity>> =
        challengeApi.getChallengeDetail(auth, idChallenge, flagFirst, flagSecond)

    /**
     * The return type is not declared here; it is inferred from ChallengeApi.getRanking.
     */
    override fun getRanking(auth: String) =
        challengeApi.getRanking(auth)

    override fun getChallenges(auth: String): Call<BaseApiResponse<ChallengeDataEntity>> =
        challengeApi.getChallenges(auth)

}
