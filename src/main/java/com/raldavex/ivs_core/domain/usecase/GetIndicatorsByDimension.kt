/*
 * Forwards the token and dimension id to IvsRepository.getIndicatorsDimension and returns its
 * Either untouched.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.IndicatorsDimension

class GetIndicatorsByDimension(private val ivsRepository: IvsRepository) :
    UseCase<IndicatorsDimension, ParamsIndicatorsByDimension>() {

    /**
     * A null params throws NullPointerException here rather than producing a Left.
     */
    override fun execute(params: ParamsIndicatorsByDimension?):
            Either<Failure, IndicatorsDimension> =
        ivsRepository.getIndicatorsDimension(params!!.token, params.idDimension)

}
