/*
 * Retrieves personal data and background from IvsRepository, passing the String parameter through
 * and returning the repository's Either directly.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.PersonalDataAndBackground

class GetPersonalDataAndBackgorund(private val ivsRepository: IvsRepository) :
    UseCase<PersonalDataAndBackground, String>() {

    /**
     * A null is replaced by an empty string, so no exception arises here.
     */
    override fun execute(params: String?): Either<Failure, PersonalDataAndBackground> =
            ivsRepository.getPersonalDataAndBackground(params ?: "")
}
