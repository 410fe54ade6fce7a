/*
 * Loads a user's data, indicator summary, image and personal data and background for a token, and
 * exposes each on its own LiveData as a Result that moves from Loading to Error or Success. Each
 * retrieve method sets Loading at once, then launches a coroutine in the inherited scope, calls
 * its use case and reads the returned Either: Left posts the failure message and Right posts the
 * non-null data. Update and delete write to the server, and only their failures reach a stream,
 * the personal data and background one. A successful delete calls the personal data retrieve
 * again, so that stream refreshes itself.
 */
package com.raldavex.ivs.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.domain.model.Ivs
import com.raldavex.ivs_core.domain.model.PersonalDataAndBackground
import com.raldavex.ivs_core.domain.model.UserData
import com.raldavex.ivs_core.domain.model.UserImage
import com.raldavex.ivs_core.domain.usecase.DeleteMedicalHistory
import com.raldavex.ivs_core.domain.usecase.GetIvs
import com.raldavex.ivs_core.domain.usecase.GetPersonalDataAndBackgorund
import com.raldavex.ivs_core.domain.usecase.GetUserData
import com.raldavex.ivs_core.domain.usecase.GetUserImage
import com.raldavex.ivs_core.domain.usecase.ParamsDeleteMedicalHistory
import com.raldavex.ivs_core.domain.usecase.ParamsUpdatePersonalData
import com.raldavex.ivs_core.domain.usecase.PutPersonalData

import kotlinx.coroutines.launch

class HowAmIViewModel constructor(
    private val userDataUseCase: GetUserData,
    private val ivsUseCase: GetIvs,
    private val userImageUseCase: GetUserImage,
    private val personalDataAndBackgroundUseCase: GetPersonalDataAndBackgorund,
    private val putPersonalDataUseCase: PutPersonalData,
    private val deleteMedicalHistoryUseCase: DeleteMedicalHistory
) : BaseViewModel() {

    /**
     * Each stream holds only the latest Result for one kind of data, so an observer that attaches
     * late still sees the last Loading, Error or Success.
     */
    val userDataLiveData = MutableLiveData<Result<UserData>>()
    val ivsLiveData = MutableLiveData<Result<Ivs>>()
    val userImageLiveData = MutableLiveData<Result<UserImage>>()
    val personalDataAndBackgroundLiveData = MutableLiveData<Result<PersonalDataAndBackground>>()

    /**
     * A Left result posts an Error to personal data and background. A Right result reloads personal
     * data and background with the same token, so that stream goes back through Loading.
     */
    fun deletePersonalDataAndBackground(params: ParamsDeleteMedicalHistory) {
        scope.launch {
            when (val response = deleteMedicalHistoryUseCase(params)) {
                is Either.Left -> {
                    val failure = response.a
                    // A failure with no message is posted as an Error with an empty string rather
                    // than null.
                    personalDataAndBackgroundLiveData.postValue(Result.Error(failure.message ?: ""))
                }
                is Either.Right -> {
                    val data = response.b
                    Log.d("Success", "Item deleted succesfully")
                    // Reload the remaining data after a successful deletion
                    retrievePersonalDataAndBackground(params.token)
                }
            }
        }
    }

    /**
     * A Left result posts an Error to personal data and background. A Right result posts nothing.
     */
    fun updatePersonalData(params: ParamsUpdatePersonalData) {
        scope.launch {
            when (val response = putPersonalDataUseCase(params)) {
                is Either.Left -> {
                    val failure = response.a
                    // Update failures go to the personal data and background stream, so its
                    // observers cannot tell them apart from a failed reload.
                    personalDataAndBackgroundLiveData.postValue(Result.Error(failure.message ?: ""))
                }
                is Either.Right -> {
                    val data = response.b
                    Log.d("Success", "Personal data updated successfully")
                }
            }
        }
    }

    fun retrieveIvs(token: String) {
        // This is set synchronously, so the method must run on the main thread, and observers see
        // Loading before the coroutine posts its result.
        ivsLiveData.value = Result.Loading
        scope.launch {
            when (val response = ivsUseCase(token)) {
                is Either.Left -> {
                    val failure = response.a
                    ivsLiveData.postValue(Result.Error(failure.message ?: ""))
                }
                is Either.Right -> {
                    val data = response.b
                    // The Right value is asserted non-null: if the use case returns null, the !!
                    // throws inside the coroutine and nothing is posted, so the stream stays at
                    // Loading.
                    ivsLiveData.postValue(Result.Success(data!!))
                }
            }
        }
    }

    fun retrievePersonalDataAndBackground(token: String) {
        // A successful delete also calls this, so the stream goes back to Loading until the
        // refreshed data or an Error arrives.
        personalDataAndBackgroundLiveData.value = Result.Loading
        scope.launch {
            when (val response = personalDataAndBackgroundUseCase(token)) {
                is Either.Left -> {
                    val failure = response.a
                    personalDataAndBackgroundLiveData.postValue(Result.Error(failure.message ?: ""))
                }
                is Either.Right -> {
                    val data = response.b
                    personalDataAndBackgroundLiveData.postValue(Result.Success(data!!))
                }
            }
        }
    }

    /**
     * Follows the same Loading, then Error or Success pattern as retrieveIvs, using the user data
     * use case with the given token.
     */
    fun retrieveUserData(token: String) {
        userDataLiveData.value = Result.Loading
        scope.launch {
            when (val response = userDataUseCase(token)) {
                is Either.Left -> {
                    val failure = response.a
                    userDataLiveData.postValue(Result.Error(failure.message ?: ""))
                }
                is Either.Right -> {
                    val data = response.b
                    userDataLiveData.postValue(Result.Success(data!!))
                }
            }
        }
    }

    /**
     * Each retrieve call launches its own coroutine, so overlapping calls post their results in
     * the order they finish, not the order they were made.
     */
    fun retrieveUserImage(token: String) {
        userImageLiveData.value = Result.Loading
        scope.launch {
            when (val response = userImageUseCase(token)) {
                is Either.Left -> {
                    val failure = response.a
                    userImageLiveData.postValue(Result.Error(failure.message ?: ""))
                }
                is Either.Right -> {
                    val data = response.b
                    userImageLiveData.postValue(Result.Success(data!!))
                }
            }
        }
    }

}
