/*
 * Passes its String parameter to IvsRepository.getIvs, substituting an empty string when it is
 * null, and returns the resulting Either unchanged.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.Ivs

class GetIvs(private val ivsRepository: IvsRepository) :
    UseCase<Ivs, String>() {

    override fun execute(params: String?): Either<Failure, Ivs> =
        ivsRepository.getIvs(params ?: "")
}
