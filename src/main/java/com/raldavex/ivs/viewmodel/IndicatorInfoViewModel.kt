/*
 * Loads the detail of one indicator for a token and indicator code and exposes it as a single
 * Result stream. Observers see Loading, then either an Error carrying the failure message (or an
 * empty string) or a Success with a non-null detail.
 */
package com.raldavex.ivs.viewmodel

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.domain.model.IndicatorDetail
import com.raldavex.ivs_core.domain.usecase.GetIndicatorDetail

import kotlinx.coroutines.launch

class IndicatorInfoViewModel constructor(
    private val indicatorDetailUseCase: GetIndicatorDetail
) : BaseViewModel() {

    val indicatorDetailLiveData = MutableLiveData<Result<IndicatorDetail>>()

    fun retrieveIndicatorDetail(token: String, indicatorCode: String) {
        scope.launch {
            // Loading is posted from inside the coroutine. Because postValue keeps only the latest
            // pending value, a fast result can replace Loading before any observer sees it.
            indicatorDetailLiveData.postValue(Result.Loading)
            when (val response = indicatorDetailUseCase(
                GetIndicatorDetail.Params(
                    token,
                    indicatorCode
                )
            )) {
                is Either.Left -> {
                    val failure = response.a
                    indicatorDetailLiveData.postValue(Result.Error(failure.message ?: ""))
                }
                is Either.Right -> {
                    val data = response.b
                    indicatorDetailLiveData.postValue(Result.Success(data!!))
                }
            }
        }
    }

}
