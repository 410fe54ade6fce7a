/*
 * Submits a QuestionaryResponse plus token, both taken from the nested Params, through
 * IvsRepository.submitInitialQuestionary, and returns its Either of Failure or QuestionaryResult.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.data.network.model.QuestionaryResponse
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.QuestionaryResult

class SendInitialQuestionary(private val ivsRepository: IvsRepository) :
        UseCase<QuestionaryResult, SendInitialQuestionary.Params>() {

    /**
     * A null params throws NullPointerException before the repository is reached.
     */
    override fun execute(params: Params?): Either<Failure, QuestionaryResult> =
            ivsRepository.submitInitialQuestionary(params!!.token, params.questionayResponse)

    class Params(val token: String, val questionayResponse: QuestionaryResponse)
}
