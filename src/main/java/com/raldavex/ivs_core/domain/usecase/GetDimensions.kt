/*
 * Fetches a list of Dimension from repository.getDimensions, taking the token string directly as
 * the use-case parameter.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.Dimension

class GetDimensions(private val repository: IvsRepository) : UseCase<List<Dimension>, String>() {

    override fun execute(token: String?): Either<Failure, List<Dimension>> {
        // A null token is sent as an empty string.
        return repository.getDimensions(token ?: "")
    }
}
