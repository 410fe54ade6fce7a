/*
 * Fetches a questionary by forwarding the token and questionary code from the nested Params to
 * IvsRepository.getQuestionary.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.Questionary

class GetQuestionary(private val ivsRepository: IvsRepository) :
    UseCase<Questionary, GetQuestionary.Params>() {

    /**
     * Non-null params are required, because a null throws NullPointerException.
     */
    override fun execute(params: Params?): Either<Failure, Questionary> =
        ivsRepository.getQuestionary(params!!.token, params.questionaryCode)

    class Params(val token: String, val questionaryCode: String)
}
