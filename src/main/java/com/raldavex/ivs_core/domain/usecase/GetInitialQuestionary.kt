/*
 * Loads the initial questionary by passing its String parameter to
 * IvsRepository.getInitialQuestionary.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.Questionary

class GetInitialQuestionary(private val ivsRepository: IvsRepository) : UseCase<Questionary, String>() {

    /**
     * The parameter must be non-null, because a null throws NullPointerException.
     */
    override fun execute(params: String?): Either<Failure, Questionary> =
        ivsRepository.getInitialQuestionary(params!!)
}
