package com.raldavex.ivs.viewmodel

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs.utils.Utils
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator
import com.raldavex.ivs_core.domain.model.FavIndicators
import com.raldavex.ivs_core.domain.model.IndicatorsDimension
import com.raldavex.ivs_core.domain.usecase.GetDimensions
import com.raldavex.ivs_core.domain.usecase.GetEquivalenceIndicators
import com.raldavex.ivs_core.domain.usecase.GetFavIndicators
import com.raldavex.ivs_core.domain.usecase.GetIndicatorsByDimension
import com.raldavex.ivs_core.domain.usecase.ParamsIndicatorsByDimension
import com.raldavex.ivs_core.domain.usecase.SaveEquivalences
import com.raldavex.ivs_core.domain.usecase.SearchEquivalences
import com.ml.preference.PreferenceManager
import kotlinx.coroutines.launch

class IndicatorsViewModel(private val getFavIndicators: GetFavIndicators,
                          private val getDimensions: GetDimensions,
                          private val getIndicatorsByDimension: GetIndicatorsByDimension,
                          private val getEquivalenceIndicators: GetEquivalenceIndicators,
                          private val saveEquivalences: SaveEquivalences,
                          private val searchEquivalences: SearchEquivalences) :
    BaseViewModel() {

    /**
     * Holds Loading, then Success or Error, for the fav-indicators request.
     */
    val favIndicatorsLiveData = MutableLiveData<Result<FavIndicators>>()
    val dimensionsLiveData = MutableLiveData<Result<List<IndicatorsDimension>>>()
    val equivalenceLiveData = MutableLiveData<List<EquivalenceIndicator>>()
    /**
     * Counts per-dimension responses that succeeded. When it is 0 the collected list is cleared,
     * and when it equals dimensionCount the collected list is posted as Success.
     */
    var completedRequests = 0
    var dimensionCount = 0
    val collectedDimensions = ArrayList<IndicatorsDimension>()

    /**
     * In order to retrieve the dimension with all its indicators, we must call the endpoint
     * "GetDimensions" and then call the endpoint "GetIndicatorsByDimension" for each one
     * of the returned dimensionCodes.
     * This method controls the retrieval of the first endpoint and then call the second with each
     * dimension.
     */
    fun retrieveDimensions(token: String) {
        scope.launch {
            dimensionsLiveData.postValue(Result.Loading)
            val result = getDimensions(token)
            when (result) {
                is Either.Right -> {
                    val dimensions = result.b!!
                    // Set before any per-dimension request is launched, because each response
                    // compares its count against this value. With an empty list no request starts,
                    // so this call posts no Success.
                    dimensionCount = dimensions.size
                    completedRequests = 0
                    // Each dimension runs in its own coroutine. collectedDimensions therefore
                    // fills in the order responses arrive, not the order of the returned list.
                    dimensions.map { dimension -> retrieveIndicatorsByDimension(token, dimension.dimensionCode) }
                }
                is Either.Left -> dimensionsLiveData.postValue(Result.Error(result.a.message ?: ""))
            }
        }
    }

    /**
     * * In order to retrieve the dimension with all its indicators, we must call the endpoint
     * "GetDimensions" and then call the endpoint "GetIndicatorsByDimension" for each one
     * of the returned dimensionCodes.
     * * This method controls the retrieval of each dimension with its indicators.
     * * Number of calls is counted to perform a LiveData call to the UI when all requests
     * have finished
     * */
    private fun retrieveIndicatorsByDimension(token: String, idDimension: String) {

        scope.launch {
            val result = getIndicatorsByDimension(ParamsIndicatorsByDimension(token, idDimension))
            when (result) {
                // The answers arrive on several threads at once: one at a time counts and collects.
                is Either.Right -> synchronized(collectedDimensions) {
                    val dimension = result.b
                    // Cleared on the first successful response of a batch so dimensions from an
                    // earlier batch are not posted again.
                    if (completedRequests == 0) collectedDimensions.clear()
                    completedRequests++
                    if (dimension!!.indicators.isNotEmpty()) collectedDimensions.add(dimension)

                    if (completedRequests == dimensionCount) {
                        dimensionsLiveData.postValue(Result.Success(collectedDimensions))
                    }
                }

                is Either.Left -> {
                    // A failed dimension posts Error and does not increment completedRequests, so
                    // that batch never reaches dimensionCount.
                    dimensionsLiveData.postValue(Result.Error(result.a.message ?: ""))
                }
            }
        }
    }


    fun retrieveEquivalence(token: String) {
        scope.launch {

            val result = getEquivalenceIndicators.invoke(GetEquivalenceIndicators.Params(token, Utils().getEquivalenceTimestamp()))

            when (result) {
                is Either.Right -> {
                    val equivalenceIndicators = result.b

                    // The timestamp is stored only after the save succeeds. A failed save keeps
                    // the previous timestamp.
                    when (val indicators = saveEquivalences(equivalenceIndicators?.indicators)) {
                        is Either.Right -> {
                            // A missing lastUpdate stores 0 under "equivalence_timestamp".
                            PreferenceManager.getInstance().setInt("equivalence_timestamp", equivalenceIndicators?.lastUpdate?.toInt() ?: 0)
                        }

                        is Either.Left -> {
                            when (indicators.a) {
                                else -> {
                                }
                            }
                        }
                    }
                }

                is Either.Left -> {
                    when (result.a) {
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun retrieveFavIndicators(token: String) {
        scope.launch {
            favIndicatorsLiveData.postValue(Result.Loading)
            val result = getFavIndicators(token)
            when (result) {
                is Either.Right -> favIndicatorsLiveData.postValue(Result.Success(result.b!!))
                is Either.Left -> favIndicatorsLiveData.postValue(
                    Result.Error(result.a.message ?: ""))
            }
        }
    }

    fun searchEquivalence(query: String) {
        scope.launch {
            // A failed search leaves the last list in equivalenceLiveData unchanged.
            val result = searchEquivalences(query)
            when (result) {
                is Either.Right -> equivalenceLiveData.postValue(result.b)
                is Either.Left -> {}
            }

        }
    }

}
