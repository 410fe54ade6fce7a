/*
 * Fetches EquivalenceIndicators for a token and timestamp from repository.getEquivalenceIndicators
 * and returns its Either.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.EquivalenceIndicators

class GetEquivalenceIndicators(private val repository: IvsRepository): UseCase<EquivalenceIndicators, GetEquivalenceIndicators.Params>() {

    data class Params(val token:String, val timestamp:String)

    override fun execute(params: Params?): Either<Failure, EquivalenceIndicators> {
        /**
         * Null params does not throw: token and timestamp both become empty strings, and the
         * repository is still called.
         */
        return repository.getEquivalenceIndicators(params?.token ?: "", params?.timestamp ?: "")
    }

}
