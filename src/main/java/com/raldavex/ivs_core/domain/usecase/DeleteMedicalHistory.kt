/*
 * Passes the token and idHistory from ParamsDeleteMedicalHistory to
 * repository.deleteMedicalHistory and returns its Either.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class DeleteMedicalHistory(private val repository: IvsRepository) : UseCase<Any, ParamsDeleteMedicalHistory>() {

    override fun execute(params: ParamsDeleteMedicalHistory?): Either<Failure, Any> {
        // Requires non-null params; a null argument makes !! throw NullPointerException.
        return  repository.deleteMedicalHistory(params!!.token, params.idHistory)
    }
}
