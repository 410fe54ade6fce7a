/*
 * Fetches the IndicatorDetail for one indicatorCode with a token through
 * repository.getIndicatorDetail and returns its Either.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.IndicatorDetail

class GetIndicatorDetail(private val repository: IvsRepository) : UseCase<IndicatorDetail, GetIndicatorDetail.Params>() {

    class Params(val token:String, val indicatorCode: String)

    override fun execute(params: Params?): Either<Failure, IndicatorDetail> {
        /**
         * params!! requires non-null Params; a null argument throws NullPointerException before
         * the repository is called.
         */
        return  repository.getIndicatorDetail(params!!.token, params.indicatorCode)
    }
}
