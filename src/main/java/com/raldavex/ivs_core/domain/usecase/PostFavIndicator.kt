/*
 * Adds a favorite by passing the token and ApiIndicatorRequest from the nested Params to
 * IvsRepository.addFavorite, and the success value is typed Any.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.data.network.model.ApiIndicatorRequest
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class PostFavIndicator(private val ivsRepository: IvsRepository) :
    UseCase<Any, PostFavIndicator.Params>() {

    /**
     * A null params throws NullPointerException.
     */
    override fun execute(params: Params?): Either<Failure, Any> =
        ivsRepository.addFavorite(params!!.token, params.indicatorRequest)

    class Params(val token: String, val indicatorRequest: ApiIndicatorRequest)
}
