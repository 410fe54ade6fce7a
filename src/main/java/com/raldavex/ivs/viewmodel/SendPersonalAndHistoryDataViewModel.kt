/*
 * Runs two use cases in coroutines on the inherited scope. Sending personal and history data posts
 * Loading to resultData, then Error or Success, for observers. Deleting medical history only logs
 * its outcome and posts nothing.
 */
package com.raldavex.ivs.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.domain.model.PersonalAndHistoryData
import com.raldavex.ivs_core.domain.usecase.DeleteMedicalHistory
import com.raldavex.ivs_core.domain.usecase.ParamsDeleteMedicalHistory
import com.raldavex.ivs_core.domain.usecase.SendPersonalAndHistoryData

import kotlinx.coroutines.launch

class SendPersonalAndHistoryDataViewModel(private val sendPersonalAndHistoryData: SendPersonalAndHistoryData,
private val deleteMedicalHistory: DeleteMedicalHistory):BaseViewModel() {

    val resultData = MutableLiveData<Result<Any>>()

    /**
     * The outcome goes only to the debug log: the first fold branch is the failure path and the
     * second is the success path. resultData is left unchanged, so observers see nothing.
     */
    fun deletePersonalDataAndBackground(params: ParamsDeleteMedicalHistory) {
        scope.launch {
            deleteMedicalHistory.invoke(params).fold({
                Log.d("Failure","Item not deleted")

            }, {
                Log.d("Success","Item deleted succesfully")
            })
        }
    }


    fun sendDictionary(token:String,personalAndHistoryData: PersonalAndHistoryData) {
        scope.launch {
            resultData.postValue(Result.Loading)
            sendPersonalAndHistoryData.invoke(SendPersonalAndHistoryData.Params(token,personalAndHistoryData))
                    .fold({
                        // A failure with no message becomes an Error carrying an empty string.
                        resultData.postValue(Result.Error(it.message ?: ""))
            }, {
                resultData.postValue(Result.Success(it!!))
            })
        }


    }

}
