/*
 * Sends questionnaire answers and single indicator answers through two use cases, each in a
 * coroutine on the inherited scope. Both calls share one resultData and post Loading first, then
 * Error or Success. An observer therefore cannot tell which request a value belongs to when both
 * run.
 */
package com.raldavex.ivs.viewmodel

import androidx.lifecycle.MutableLiveData

import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.data.network.model.IndicatorAnswer
import com.raldavex.ivs_core.data.network.model.QuestionaryResponse
import com.raldavex.ivs_core.domain.model.QuestionaryResult
import com.raldavex.ivs_core.domain.usecase.SendIndicatorAnswer
import com.raldavex.ivs_core.domain.usecase.SendQuestionary

import kotlinx.coroutines.launch

class SendQuestionaryViewModel(private val sendQuestionary: SendQuestionary, private val sendIndicatorAnswer: SendIndicatorAnswer):BaseViewModel() {

    val resultData = MutableLiveData<Result<QuestionaryResult>>()

    fun sendIndicatorAnswer(token:String,indicatorAnswer: IndicatorAnswer) {
        scope.launch {
            resultData.postValue(Result.Loading)
            sendIndicatorAnswer.invoke(SendIndicatorAnswer.Params(token,indicatorAnswer))
                    .fold({
                        resultData.postValue(Result.Error(it.message ?: ""))
            }, {
                // The use case's success value is discarded, and success is reported as a
                // QuestionaryResult built from an empty list.
                resultData.postValue(Result.Success(QuestionaryResult(arrayListOf())))
            })
        }

    }

    fun sendQuestionaryAnswers(token:String,questionaryResponse: QuestionaryResponse) {
        scope.launch {
            resultData.postValue(Result.Loading)
            sendQuestionary.invoke(SendQuestionary.Params(token,questionaryResponse))
                    .fold({
                        // postValue may be called from any thread. Values posted before the main
                        // thread handles them collapse into the latest one, so an observer may
                        // never see Loading.
                        resultData.postValue(Result.Error(it.message ?: ""))
            }, {
                resultData.postValue(Result.Success(it!!))
            })
        }

    }

}
