/*
 * Returns IvsRepository.getUserData for the given String parameter, which falls back to an empty
 * string when null, and the Either passes through unchanged.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.UserData

class GetUserData(private val ivsRepository: IvsRepository) :
    UseCase<UserData, String>() {

    override fun execute(params: String?): Either<Failure, UserData> =
        ivsRepository.getUserData(params ?: "")
}
