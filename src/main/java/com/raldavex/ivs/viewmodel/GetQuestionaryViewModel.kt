/*
 * Exposes the outcome of one questionary fetch as LiveData. fetchQuestionary posts Loading, calls
 * the use case with the token and code in the base class's coroutine scope, and then posts either
 * an Error or a Success.
 */
package com.raldavex.ivs.viewmodel

import androidx.lifecycle.MutableLiveData

import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.domain.model.Questionary
import com.raldavex.ivs_core.domain.usecase.GetQuestionary

import kotlinx.coroutines.launch

class GetQuestionaryViewModel(
    private val getQuestionaryUseCase: GetQuestionary,
) : BaseViewModel() {

    val questionaryResult = MutableLiveData<Result<Questionary>>()

    fun fetchQuestionary(token: String, questionaryCode: String) {
        scope.launch {
            // postValue delivers only the latest pending value, so a fast result can replace
            // Loading before observers see it.
            questionaryResult.postValue(Result.Loading)
            getQuestionaryUseCase(
                GetQuestionary.Params(
                    token,
                    questionaryCode
                )
            ).fold(
                { error -> questionaryResult.postValue(Result.Error(error.message ?: "")) },
                { result -> questionaryResult.postValue(Result.Success(result!!)) }
            )
        }
    }
}
