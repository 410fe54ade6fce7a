/*
 * Use case that submits a questionary response with its token through the repository and returns
 * the repository's Either of Failure or QuestionaryResult directly.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either

import com.raldavex.ivs_core.data.network.model.QuestionaryResponse
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.QuestionaryResult

class SendQuestionary(private val repository: IvsRepository) : UseCase<QuestionaryResult, SendQuestionary.Params>() {

    /**
     * A null params throws NullPointerException here rather than producing a Failure.
     */
    override fun execute(params: Params?): Either<Failure, QuestionaryResult> = repository.submitQuestionary(params!!.token, params.questionayResponse)

    class Params(val token: String, val questionayResponse: QuestionaryResponse)
}
