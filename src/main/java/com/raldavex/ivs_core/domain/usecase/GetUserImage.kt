/*
 * Returns IvsRepository.getUserImage for the given String parameter, using an empty string when it
 * is null, without altering the Either.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.UserImage

class GetUserImage(private val ivsRepository: IvsRepository) :
    UseCase<UserImage, String>() {

    override fun execute(params: String?): Either<Failure, UserImage> =
        ivsRepository.getUserImage(params ?: "")
}
