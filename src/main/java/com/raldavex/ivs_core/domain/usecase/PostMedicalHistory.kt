/*
 * Sends a medical history to IvsRepository.addMedicalHistory using the token and request from
 * ParamsCreateMedicalHistory.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class PostMedicalHistory(private val ivsRepository: IvsRepository) : UseCase<Any, ParamsCreateMedicalHistory>() {
    /**
     * The params object must be non-null, but its nullable token and request fields are passed on
     * as they are, null included.
     */
    override fun execute(params: ParamsCreateMedicalHistory?): Either<Failure, Any> =
        ivsRepository.addMedicalHistory(params!!.token, params.request)
}
