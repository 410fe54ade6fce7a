/*
 * Loads a home screen's Ivs together with indicator icons, and toggles favorites. downloadIcons
 * fetches icons for ivsCode and language, saves them, and records their timestamp. It then always
 * moves on to loadIconNames, which caches the stored images and calls retrieveIvs. retrieveIvs
 * swaps each indicator's icon key for its cached image and then posts the Ivs. Favorite changes
 * are reported separately through favoriteStates.
 */
package com.raldavex.ivs.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.domain.model.Ivs
import com.raldavex.ivs_core.domain.usecase.DeleteFavIndicator
import com.raldavex.ivs_core.domain.usecase.GetIndicatorsIcons
import com.raldavex.ivs_core.domain.usecase.GetIvs
import com.raldavex.ivs_core.domain.usecase.PostFavIndicator
import com.raldavex.ivs_core.domain.usecase.RetrieveIndicatorIcons
import com.raldavex.ivs_core.domain.usecase.SaveIndicatorsIcons
import com.ml.preference.PreferenceManager

import kotlinx.coroutines.launch

class HomeIvsViewModel(
    private val getIvsUseCase: GetIvs,
    private val postFavUseCase: PostFavIndicator,
    private val deleteFavUseCase: DeleteFavIndicator,
    private val getIconsUseCase: GetIndicatorsIcons,
    private val saveIconsUseCase: SaveIndicatorsIcons,
    private val retrieveIconsUseCase: RetrieveIndicatorIcons
) : BaseViewModel() {

    val ivsResult = MutableLiveData<Result<Ivs>>()
    /**
     * Each post holds only the one entry just changed, true when added and false when removed, not
     * the full favorite state.
     */
    val favoriteStates = MutableLiveData<HashMap<String, Boolean>>()
    /**
     * Both the icons request and the Ivs request use this code, so it must be set before
     * downloadIcons.
     */
    var ivsCode = ""
    var language = ""
    /**
     * Maps indicator code to image string. Loads add or overwrite entries but never clear old
     * ones.
     */
    val iconNames: HashMap<String, String> = hashMapOf()

    fun deleteFavIndicator(request: DeleteFavIndicator.Params) {
        scope.launch {
            deleteFavUseCase.invoke(request).fold(
                {
                    Log.e("Failure", "Failed")
                },
                {
                    val map = hashMapOf<String, Boolean>()
                    // Removal is keyed by the favorite id, while createFavIndicator keys its entry
                    // by indicator code.
                    map[request.id_favorite] = false
                    favoriteStates.postValue(map)
                }
            )
        }
    }

    fun createFavIndicator(request: PostFavIndicator.Params) {
        scope.launch {
            postFavUseCase.invoke(request).fold(
                {
                    Log.e("Failure", "Failed")
                },
                {
                    val map = hashMapOf<String, Boolean>()
                    map[request.indicatorRequest.code] = true
                    favoriteStates.postValue(map)
                }
            )
        }
    }

    fun downloadIcons() {
        // setValue is synchronous, so downloadIcons must be called on the main thread. Later
        // updates use postValue.
        ivsResult.setValue(Result.Loading)
        scope.launch {
            getIconsUseCase.invoke(GetIndicatorsIcons.Params(ivsCode, language))
                .fold(
                    {
                        // A failed download still loads whatever icons are already stored.
                        loadIconNames()
                    },
                    { icons ->
                        saveIconsUseCase.invoke(icons).fold(
                            { error ->
                                Log.e("d", "d")
                                loadIconNames()
                            },
                            {
                                // A null icons or timestamp is stored as 0. A failed save still
                                // falls back to the icons already stored.
                                PreferenceManager.getInstance()
                                    .apply { setInt("icons_timestamp", icons?.timestamp?.toInt() ?: 0) }
                                loadIconNames()
                            }
                        )
                    }
                )
        }
    }

    /**
     * Runs on the caller's thread without launching. If retrieval fails, it posts an Error with an
     * empty message and the Ivs is never fetched.
     */
    fun loadIconNames() {
        retrieveIconsUseCase.invoke(null).fold(
            {
                Log.e("d", "d")
                ivsResult.postValue(Result.Error(""))
            },
            {
                it.forEach { icon -> iconNames[icon.indicatorCode] = icon.indicatorImage64 }
                retrieveIvs()
            }
        )
    }

    fun retrieveIvs() {
        scope.launch {
            getIvsUseCase(ivsCode).fold(
                { error ->
                    ivsResult.postValue(Result.Error(error.message ?: ""))
                },
                {
                    // Swap each indicator's icon key for the cached icon image
                    it?.indicators?.forEach { ind ->
                        ind.data.icon = iconNames[ind.data.icon]
                    }
                    // An indicator whose icon key has no entry in iconNames ends up with a null
                    // icon.
                    ivsResult.postValue(Result.Success(it!!))
                }
            )
        }
    }
}
