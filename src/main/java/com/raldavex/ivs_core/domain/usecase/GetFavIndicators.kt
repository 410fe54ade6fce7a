/*
 * Fetches FavIndicators from repository.getFavIndicators, with the token string itself as the
 * use-case parameter.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.FavIndicators

class GetFavIndicators(private val repository: IvsRepository) : UseCase<FavIndicators, String>() {

    override fun execute(token: String?): Either<Failure, FavIndicators> {
        // A null token becomes an empty string rather than throwing.
        return repository.getFavIndicators(token ?: "")
    }
}
