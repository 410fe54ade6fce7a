/*
 * Adds or removes an indicator from favorites through two use cases and publishes the resulting
 * favorite flag in favoriteResult. Each call launches a coroutine in the inherited scope and runs
 * its use case. A success posts true after a create or false after a delete. A failure only writes
 * an error log.
 */
package com.raldavex.ivs.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.domain.usecase.DeleteFavIndicator
import com.raldavex.ivs_core.domain.usecase.PostFavIndicator
import kotlinx.coroutines.launch

class DetailFavoriteViewModel(
        private val postFavIndicator: PostFavIndicator,
        private val deleteFavIndicator: DeleteFavIndicator
) : BaseViewModel() {

    /**
     * Only Success values are posted here, never Loading or Error, so after a failed call
     * observers keep the previous flag.
     */
    val favoriteResult = MutableLiveData<Result<Boolean>>()

    fun delFavIndicator(request: DeleteFavIndicator.Params) {
        scope.launch {
            deleteFavIndicator.execute(request).fold({
               Log.e("Failure", "Failed")
           }, {
                // Once removed, the indicator is no longer a favorite
                favoriteResult.postValue(Result.Success(false))
            })
        }
    }

    fun createFavIndicator(request: PostFavIndicator.Params) {
        scope.launch {
            postFavIndicator.execute(request).fold({
                Log.e("Failure", "Failed")
            }, {
                // Once created, the indicator is a favorite
                favoriteResult.postValue(Result.Success(true))
            })
        }
    }

}
