/*
 * Reads the sync information for a token, and syncs or disconnects a list of devices one request
 * per device. Each operation runs in a coroutine in the inherited scope and reports through its
 * own LiveData. The sync and disconnect calls post true only after every device in the list has
 * succeeded.
 */
package com.raldavex.ivs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raldavex.ivs.ui.Result
import com.raldavex.ivs_core.data.network.model.ApiSyncRequest
import com.raldavex.ivs_core.domain.model.SyncInfo
import com.raldavex.ivs_core.domain.model.SyncItem
import com.raldavex.ivs_core.domain.usecase.DisconnectDevice
import com.raldavex.ivs_core.domain.usecase.InfoDevices
import com.raldavex.ivs_core.domain.usecase.SyncDevices
import kotlinx.coroutines.launch

class DeviceSyncViewModel(
    private val infoDevices: InfoDevices,
    private val syncDevices: SyncDevices,
    private val disconnectDevice: DisconnectDevice
) : BaseViewModel() {

    /**
     * Set only when the info call succeeds with a non-null SyncInfo.
     */
    val syncInfoResult = MutableLiveData<Result<SyncInfo>>()
    /**
     * Receives only true. A failed or partial run leaves it unchanged.
     */
    val syncResult = MutableLiveData<Boolean>()
    val disconnectResult = MutableLiveData<Boolean>()

    fun getInfoDevices(token: String) {
        scope.launch {
            // The failure branch is empty and a null SyncInfo is skipped by let, so nothing is
            // posted in either case.
            infoDevices.execute(token).fold({ failure ->
            }, { syncInfo ->
                syncInfo?.let {
                    syncInfoResult.postValue(Result.Success(it))
                }
            })
        }
    }

    fun disconnectDevices(token: String, list: List<SyncItem>) {
        scope.launch {
            // The counter is local to this launch, so each call starts from zero and only
            // successes raise it. For example, three devices with two successes end at 2, and true
            // is never posted. An empty list posts nothing because the success branch never runs.
            var deviceCount = 0

            list.map {
                // Each request carries only the device code from its SyncItem.
                val disconnectRequest = ApiSyncRequest(it.code)
                disconnectDevice.execute(
                    DisconnectDevice.Params(
                        token,
                        disconnectRequest
                    )
                ).fold({ failure ->
                }, { success ->
                    deviceCount += 1
                    // Reported only when every device was disconnected
                    if (deviceCount == list.size) {
                        disconnectResult.postValue(true)
                    }
                })
            }
        }
    }

    fun syncDevices(token: String, list: List<SyncItem>) {
        scope.launch {
            // The same counting rule as in disconnectDevices applies, so a single failed device
            // means syncResult is never posted.
            var deviceCount = 0
            list.map {
                val syncRequest = ApiSyncRequest(it.code)
                syncDevices.execute(SyncDevices.Params(token, syncRequest))
                    .fold({ failure ->
                    }, { success ->
                        deviceCount += 1
                        // Reported only when every device was synced
                        if (deviceCount == list.size) {
                            syncResult.postValue(true)
                        }
                    })
            }
        }
    }
}
