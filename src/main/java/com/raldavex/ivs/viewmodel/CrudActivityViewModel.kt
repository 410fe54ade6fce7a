/*
 * Runs add and delete activity requests in the inherited scope, then recalculates the activity,
 * reporting each stage to an observer through one LiveData per operation. Each call posts Loading,
 * then either an Error with the failure message or a Success carrying the calculation result.
 */
package com.raldavex.ivs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.data.network.model.ApiAddActivityRequest
import com.raldavex.ivs_core.domain.usecase.AddActivity
import com.raldavex.ivs_core.domain.usecase.CalculateActivity
import com.raldavex.ivs_core.domain.usecase.DeleteActivity
import kotlinx.coroutines.launch

class CrudActivityViewModel(
    private val addActivityUseCase: AddActivity,
    private val deleteActivityUseCase: DeleteActivity,
    private val calculateActivityUseCase: CalculateActivity
) : BaseViewModel() {

    val addResult: MutableLiveData<Result<Any>> = MutableLiveData()
    val deleteResult: MutableLiveData<Result<Any>> = MutableLiveData()

    fun deleteActivity(token: String, id: Int, duration: String) {
        scope.launch {
            // postValue is needed off the main thread; if Loading and a result are both posted
            // before the main thread runs, observers see only the latest.
            deleteResult.postValue(Result.Loading)
            deleteActivityUseCase(DeleteActivity.Params(token, id))
                .fold(
                    { deleteResult.postValue(Result.Error(it.message ?: "")) },
                    {
                        // The recalculation reuses the deleted id with the given duration; it
                        // starts as a separate coroutine, so the outer one doesn't wait for it.
                        val params = ApiAddActivityRequest(id, duration)
                        scope.launch {
                            calculateActivityUseCase(CalculateActivity.Params(token, params)).fold(
                                { deleteResult.postValue(Result.Error(it.message ?: "")) },
                                { deleteResult.postValue(Result.Success(it)) }
                            )
                        }
                    })
        }
    }

    fun addActivity(token: String, params: ApiAddActivityRequest) {
        scope.launch {
            addResult.postValue(Result.Loading)
            addActivityUseCase(AddActivity.Params(token, params))
                .fold(
                    { addResult.postValue(Result.Error(it.message ?: "")) },
                    {
                        scope.launch {
                            // Recalculates with the same request that was added.
                            calculateActivityUseCase(CalculateActivity.Params(token, params)).fold(
                                { addResult.postValue(Result.Error(it.message ?: "")) },
                                { addResult.postValue(Result.Success(it)) }
                            )
                        }
                    })
        }
    }
}
