/*
 * Use case that hands a token and a sync request body to the repository's device sync and returns
 * the Either it gives.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either

import com.raldavex.ivs_core.data.network.model.ApiSyncRequest
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class SyncDevices(private val repository: IvsRepository) : UseCase<Any, SyncDevices.Params>() {

    /**
     * If params is null, the empty-token fallback is evaluated first, but params!!.body then
     * throws, so the repository is not called.
     */
    override fun execute(params: Params?): Either<Failure, Any> = repository.syncDevice(params?.token ?: "", params!!.body)

    class Params(val token: String, val body: ApiSyncRequest)
}
