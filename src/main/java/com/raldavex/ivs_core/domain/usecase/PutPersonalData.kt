/*
 * Forwards the token and ApiPersonalDataIndicatorRequest from ParamsUpdatePersonalData to
 * IvsRepository.updatePersonalDataIndicator and returns its Either.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class PutPersonalData(private val ivsRepository: IvsRepository) :
    UseCase<Any, ParamsUpdatePersonalData>() {

    /**
     * A null params throws NullPointerException.
     */
    override fun execute(params: ParamsUpdatePersonalData?): Either<Failure, Any> =
        ivsRepository.updatePersonalDataIndicator(params!!.token, params.request)
}
