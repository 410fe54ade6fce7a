/*
 * Asks repository.calculateActivities for the given token and returns its Either, whose Left holds
 * a Failure.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.data.network.model.ApiAddActivityRequest
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class CalculateActivity (private val repository: IvsRepository) : UseCase<Any, CalculateActivity.Params>() {

    class Params(val token: String, body: ApiAddActivityRequest)

    override fun execute(params: Params?): Either<Failure, Any> {
        /**
         * A null params falls back to an empty token instead of throwing.
         */
        return repository.calculateActivities(params?.token ?: "")
    }
}
