/*
 * Loads the activities for a token and exposes the call's progress and outcome in activitiesResult
 * as Loading, then either Error or Success.
 */
package com.raldavex.ivs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.domain.model.Activities
import com.raldavex.ivs_core.domain.usecase.GetActivities
import kotlinx.coroutines.launch

class GetActivitiesViewModel(
        private val getActivities: GetActivities
) : BaseViewModel() {

    val activitiesResult = MutableLiveData<Result<Activities>>()

    fun getActivities(token: String) {
        scope.launch {

            // postValue hands values to the main thread, and a later post can replace this one
            // before observers see Loading.
            activitiesResult.postValue(Result.Loading)

            val eitherResult =
                    getActivities.execute(GetActivities.Params(token))

            val result = eitherResult.fold(
                    ifLeft = { error -> Result.Error(error.message ?: "") },
                    ifRight = { success -> Result.Success(success!!) }
            )
            activitiesResult.postValue(result)
        }
    }
}
