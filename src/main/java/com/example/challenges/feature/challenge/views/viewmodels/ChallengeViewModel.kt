/*
 * Loads the challenge lists, achieved totals and ranking, and exposes each as LiveData.
 * getChallenge starts a chain: on success, handleChallengeResponse posts four values and then
 * calls getRanking, so one call makes both requests. Both use cases get the bearer token, and a
 * failure in either goes to handleFailure.
 */
package com.example.challenges.feature.challenge.views.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.challenges.feature.challenge.models.ChallengeDataEntity
import com.example.challenges.feature.challenge.models.Ranking
import com.example.challenges.feature.challenge.usecases.ChallengeUseCase
import com.example.challenges.feature.challenge.usecases.RankingUseCase
import com.example.challenges.feature.challenge.views.AchievedChallengeView
import com.example.challenges.feature.challenge.views.AchievedDataView
import com.example.challenges.feature.challenge.views.ActiveChallengeView
import com.example.challenges.feature.challenge.views.PersonRankingView
import com.example.challenges.feature.challenge.views.SuggestedChallengeView
import com.example.challenges_core.core.exception.Failure
import com.example.challenges_core.core.utils.getBearerToken

class ChallengeViewModel(
    private val challengeUseCase: ChallengeUseCase,
    private val rankingUseCase: RankingUseCase
) : ViewModel() {

    /**
     * Set only by handleFailure, which serves both requests, so a value here does not say which
     * request failed.
     */
    var failure = MutableLiveData<Failure>()
    var activeChallenges = MutableLiveData<List<ActiveChallengeView>>()
    var suggestedChallenges = MutableLiveData<List<SuggestedChallengeView>>()
    var achievedChallenges = MutableLiveData<List<AchievedChallengeView>>()
    var achievedData = MutableLiveData<AchievedDataView>()
    var ranking = MutableLiveData<List<PersonRankingView>>()

    /**
     * Never posted false in this class. It is posted true once the ranking arrives or either
     * request fails.
     */
    var loading = MutableLiveData<Boolean>()


    fun handleChallengeResponse(challengeDataEntity: ChallengeDataEntity) {
        activeChallenges.postValue(challengeDataEntity.toActiveViews())
        suggestedChallenges.postValue(challengeDataEntity.toSuggestedViews())
        achievedChallenges.postValue(challengeDataEntity.toAchievedViews())
        // Copies the entity's accumulatedPoints and donatedKm without conversion.
        achievedData.postValue(AchievedDataView(
            accumulatedPoints = challengeDataEntity.accumulatedPoints,
            donatedKm = challengeDataEntity.donatedKm
        ))
        // The ranking is requested only after the challenge data arrives. If getChallenge fails,
        // no ranking request is made.
        getRanking()
    }

    fun handleRankingChallengeResponse(rankingData: Ranking) {
        ranking.postValue(rankingData.toPersonRankingViews())
        loading.postValue(true)
    }

    fun handleFailure(error: Failure) {
        failure.postValue(error)
        loading.postValue(true)
    }

    fun getChallenge() {
        challengeUseCase(ChallengeUseCase.Params(getBearerToken())) {
            it.either(::handleFailure, ::handleChallengeResponse)
        }
    }

    fun getRanking() {
        // When called on its own, this refreshes only the ranking. It reads the token again rather
        // than reusing the one from getChallenge.
        rankingUseCase(RankingUseCase.Params(getBearerToken())) {
            it.either(::handleFailure, ::handleRankingChallengeResponse)
        }
    }
}
