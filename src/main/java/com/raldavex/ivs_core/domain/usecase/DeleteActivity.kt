/*
 * Passes the token and activityId to repository.deleteMedicalHistoryById and returns that call's
 * Either unchanged.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class DeleteActivity (private val repository: IvsRepository) : UseCase<Any, DeleteActivity.Params>() {

    class Params(val token: String, val activityId: Int)

    override fun execute(params: Params?): Either<Failure, Any> {
        /**
         * With null params the token becomes an empty string first, then !! throws
         * NullPointerException.
         */
        return repository.deleteMedicalHistoryById(params?.token ?: "", params?.activityId!!)
    }
}
