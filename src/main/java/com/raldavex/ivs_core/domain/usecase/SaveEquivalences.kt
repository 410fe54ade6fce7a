/*
 * Persists a list of EquivalenceIndicator through DbRepository.saveEquivalenceIndicators and
 * returns that call's Either of Failure or Boolean unchanged.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.data.repository.DbRepository
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator

class SaveEquivalences(private val dbRepository: DbRepository) :
        UseCase<Boolean, List<EquivalenceIndicator>>() {

    /**
     * The list must be non-null, because a null throws NullPointerException, while an empty list
     * is forwarded as is.
     */
    override fun execute(params: List<EquivalenceIndicator>?): Either<Failure, Boolean> =
            dbRepository.saveEquivalenceIndicators(params!!)

}
