/*
 * Forwards a token and an ApiAddActivityRequest to repository.addActivity and returns that call's
 * Either unchanged, with a Failure on the Left.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.data.network.model.ApiAddActivityRequest
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class AddActivity (private val repository: IvsRepository) : UseCase<Any, AddActivity.Params>() {

    class Params(val token: String, val request: ApiAddActivityRequest)

    override fun execute(params: Params?): Either<Failure, Any> {
        /**
         * With null params the token becomes an empty string, then params?.request!! throws
         * NullPointerException before the repository runs.
         */
        return repository.addActivity(params?.token ?: "", params?.request!!)
    }
}
