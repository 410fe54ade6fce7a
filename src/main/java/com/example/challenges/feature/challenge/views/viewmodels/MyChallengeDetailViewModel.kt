/*
 * Loads a challenge's detail together with the names of connected devices and sends indicator
 * updates, exposing each result through LiveData. Both request methods attach getBearerToken() on
 * every call. Each result is folded either into postFailure or into its handler, and the handler
 * writes the matching LiveData field.
 */
package com.example.challenges.feature.challenge.views.viewmodels

import androidx.lifecycle.MutableLiveData
import com.example.challenges.core.plataform.BaseViewModel
import com.example.challenges.feature.challenge.models.ChallengeDetailEntity
import com.example.challenges.feature.challenge.models.DeviceInfo
import com.example.challenges.feature.challenge.models.UpdateIndicatorsBody
import com.example.challenges.feature.challenge.usecases.ChallengeDetailAndInfoDeviceParallelUseCase
import com.example.challenges.feature.challenge.usecases.UpdateIndicatorUseCase
import com.example.challenges.feature.challenge.views.ChallengeDetailView
import com.example.challenges_core.core.utils.getBearerToken

class MyChallengeDetailViewModel constructor(
    private val challengeDetailAndInfoDeviceParallelUseCase: ChallengeDetailAndInfoDeviceParallelUseCase,
    private val updateIndicatorUseCase: UpdateIndicatorUseCase
) : BaseViewModel() {

    val challengeDetail = MutableLiveData<ChallengeDetailView>()
    val deviceNames = MutableLiveData<List<String>>()
    val updateResponse = MutableLiveData<Any>()
    val loading = MutableLiveData<Boolean>(false)

    fun handleDetailChallengeResponse(challengeDetailEntity: ChallengeDetailEntity) {
        // Maps the entity to a domain model and then to a view object before posting it.
        challengeDetail.value = challengeDetailEntity.toChallengeDetail().toView()
    }

    fun updateIndicator(body: UpdateIndicatorsBody) = updateIndicatorUseCase(
        UpdateIndicatorUseCase.Params(getBearerToken(), body)
    ) {
        it.fold(::postFailure, ::handleUpdateIndicatorResponse)
    }

    fun getChallengeDetailAndInfoDevice(
        idChallenge: String,
        prct: Boolean,
        blockCheats: Boolean
    ) = challengeDetailAndInfoDeviceParallelUseCase(
        ChallengeDetailAndInfoDeviceParallelUseCase.Params(
            getBearerToken(),
            idChallenge,
            prct,
            blockCheats
        ),
        ChallengeDetailAndInfoDeviceParallelUseCase.Params2(getBearerToken())
    ) { challenge, device ->
        challenge.fold(::postFailure, ::handleDetailChallengeResponse)
        // Both results are handled independently, so a failed challenge load still lets device
        // names be posted.
        device.fold(::postFailure, ::handleDeviceInfo)
        // Set after both folds, whether either result failed or succeeded.
        loading.value = true
    }

    fun handleDeviceInfo(deviceInfoList: List<DeviceInfo>) {
        // Keep only the names of devices flagged as connected
        val deviceNames = mutableListOf<String>()
        deviceInfoList.forEach { device ->
            if (device.connected.equals("true", true)) {
                // Connected devices without a name are skipped; e.g. A "True", B "false", C "true"
                // with null name gives ["A"].
                device.name?.let {
                    deviceNames.add(it)
                }
            }
        }
        // Replaces the whole list each call; an empty input posts an empty list.
        this.deviceNames.value = deviceNames
    }

    fun handleUpdateIndicatorResponse(response: Any) {
        updateResponse.value = response
    }
}
