/*
 * Finds EquivalenceIndicator entries in DbRepository for the String parameter and wraps the result
 * in Right.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.raldavex.ivs_core.data.repository.DbRepository
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.model.EquivalenceIndicator

class SearchEquivalences(private val dbRepository: DbRepository) :
        UseCase<List<EquivalenceIndicator>, String>() {

    /**
     * Non-null input is required, and the lookup result is never turned into a Left, so an empty
     * list comes back as a Right.
     */
    override fun execute(params: String?): Either<Failure, List<EquivalenceIndicator>> =
            dbRepository.findEquivalenceIndicators(params!!).right()
}
