/*
 * Loads the initial questionary for the screen. It posts Loading, calls the use case with the
 * authorization header from Utils, then posts Success with the questionary, or Error with the
 * failure message (an empty string when the message is null).
 */
package com.raldavex.ivs.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs_core.domain.model.Questionary
import com.raldavex.ivs_core.domain.usecase.GetInitialQuestionary
import kotlinx.coroutines.launch

class InitialQuestionaryViewModel(val getInitialQuestionary: GetInitialQuestionary): BaseViewModel() {

    /**
     * Each load posts Loading and then one Success or Error, but postValue delivers only the
     * newest pending value, so a fast answer can hide Loading.
     */
    val questionaryLiveData = MutableLiveData<Result<Questionary>>()

    fun loadInitialQuestionary(){
        scope.launch {
            questionaryLiveData.postValue(Result.Loading)
            val result = getInitialQuestionary(Utils().getAuthorizationHeader())

            when(result){
                is Either.Right -> questionaryLiveData.postValue(Result.Success(result.b!!))
                is Either.Left -> questionaryLiveData.postValue(Result.Error(result.a.message ?: ""))
            }
            Log.e("d","d")
        }
    }
}
