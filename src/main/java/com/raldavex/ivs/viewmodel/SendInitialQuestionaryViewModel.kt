/*
 * Sends the user's answers to the initial questionary. sendQuestionaryAnswers posts Loading, then
 * wraps the token and response in SendInitialQuestionary.Params for the use case. It maps the
 * returned Either onto questionaryResultLiveData: Right becomes Success and Left becomes Error
 * with its message or an empty string.
 */
package com.raldavex.ivs.viewmodel

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.data.network.model.QuestionaryResponse
import com.raldavex.ivs_core.domain.model.QuestionaryResult
import com.raldavex.ivs_core.domain.usecase.SendInitialQuestionary
import kotlinx.coroutines.launch

class SendInitialQuestionaryViewModel(private val sendQuestionary: SendInitialQuestionary) :
    BaseViewModel() {

    /**
     * postValue hands each value to the main thread, so observers receive it there even though the
     * request runs in the coroutine launched on scope.
     */
    val questionaryResultLiveData = MutableLiveData<Result<QuestionaryResult>>()

    fun sendQuestionaryAnswers(token: String, questionaryResponse: QuestionaryResponse) {
        scope.launch {
            questionaryResultLiveData.postValue(Result.Loading)
            val result =
                sendQuestionary(SendInitialQuestionary.Params(token, questionaryResponse))

            when (result) {
                is Either.Right -> questionaryResultLiveData.postValue(
                    (Result.Success(result.b!!)))
                is Either.Left -> questionaryResultLiveData.postValue(
                    (Result.Error(result.a.message ?: "")))
            }
        }
    }
}
