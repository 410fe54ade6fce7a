/*
 * Exposes a challenge's detail and the result of signing up for it as LiveData. Each request calls
 * a use case with a callback. The callback's either sends a failure to the inherited postFailure
 * and a success to a handler that posts it.
 */
package com.example.challenges.feature.challenge.views.viewmodels

import androidx.lifecycle.MutableLiveData

import com.example.challenges.core.plataform.BaseViewModel
import com.example.challenges.feature.challenge.models.ChallengeDetailEntity
import com.example.challenges.feature.challenge.models.SignUpChallengeBody
import com.example.challenges.feature.challenge.usecases.ChallengeDetailUseCase
import com.example.challenges.feature.challenge.usecases.SignUpUseCase
import com.example.challenges.feature.challenge.views.ChallengeDetailView
import com.example.challenges_core.core.utils.getBearerToken

class ChallengeDetailViewModel(
    private val challengeDetailUseCase: ChallengeDetailUseCase,
    private val signUpUseCase: SignUpUseCase
) : BaseViewModel() {

    /**
     * Holds the entity mapped through toChallengeDetail and then toView. postValue lets the
     * callback post from any thread, and if several posts arrive before the main thread runs,
     * observers see only the last one.
     */
    var detailView = MutableLiveData<ChallengeDetailView>()
    /**
     * Holds the sign-up result untyped, exactly as the use case returned it.
     */
    var signUpResponse = MutableLiveData<Any>()

    fun handleDetailChallengeResponse(challengeDetailEntity: ChallengeDetailEntity){
        detailView.postValue(
            challengeDetailEntity.toChallengeDetail().toView()
        )
    }

    fun signUp(body: SignUpChallengeBody){
        signUpUseCase(SignUpUseCase.Params(body)){
            // A failure leaves signUpResponse unchanged, so observers of it only ever see
            // successes.
            it.either(::postFailure, ::handleSignUpResponse)
        }
    }

    /**
     * Both flags and the bearer token go to the use case unchanged. A failure is routed to
     * postFailure instead of updating detailView.
     */
    fun getDetailChallenge(idChallenge: String, flagFirst: Boolean, flagSecond: Boolean) {
        challengeDetailUseCase(
            ChallengeDetailUseCase.Params(
                getBearerToken(),
                idChallenge,
                flagFirst,
                flagSecond
            )
        ){
            it.either(::postFailure, ::handleDetailChallengeResponse)
        }
    }

    fun handleSignUpResponse(response: Any){
        signUpResponse.postValue(response)
    }

}
