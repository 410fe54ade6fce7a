/*
 * Sends an ApiSyncRequest body with a token to repository.disconnectDevice and returns its
 * Either<Failure, Any> result.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.data.network.model.ApiSyncRequest
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class DisconnectDevice(private val repository: IvsRepository) : UseCase<Any, DisconnectDevice.Params>() {

    class Params(val token: String, val body: ApiSyncRequest)

    override fun execute(params: Params?): Either<Failure, Any> {
        /**
         * Params is required: a null argument throws NullPointerException at params!!.body.
         */
        return  repository.disconnectDevice(params?.token ?: "", params!!.body )
    }
}
