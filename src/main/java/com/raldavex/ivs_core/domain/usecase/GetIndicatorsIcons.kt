/*
 * Asks IvsRepository for indicator icons using the token and timestamp carried in the nested
 * Params, and returns the repository's Either as is.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.IndicatorIcons

class GetIndicatorsIcons(private val ivsRepository: IvsRepository) :
    UseCase<IndicatorIcons, GetIndicatorsIcons.Params>() {

    /**
     * A null params sends two empty strings to the repository instead of failing.
     */
    override fun execute(params: Params?): Either<Failure, IndicatorIcons> =
        ivsRepository.getIndicatorIcons(params?.token ?: "", params?.timestamp ?: "")

    class Params(val token: String, val timestamp: String)
}
