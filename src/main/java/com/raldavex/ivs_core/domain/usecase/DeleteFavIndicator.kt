/*
 * Passes the token and id_favorite to repository.deleteFavorite and returns its Either.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class DeleteFavIndicator(private val repository: IvsRepository) : UseCase<Any, DeleteFavIndicator.Params>() {

    class Params(val token:String, val id_favorite: String)

    override fun execute(params: Params?): Either<Failure, Any> {
        /**
         * params!! throws NullPointerException on null params, so callers must always supply
         * Params here.
         */
        return  repository.deleteFavorite(params!!.token, params.id_favorite)
    }
}
