/*
 * Posts an IndicatorAnswer with its token through IvsRepository.postIndicatorAnswer and returns
 * the Either of Failure or QuestionaryResult that the repository produces.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.data.network.model.IndicatorAnswer
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository
import com.raldavex.ivs_core.domain.model.QuestionaryResult

class SendIndicatorAnswer(private val ivsRepository: IvsRepository) :
        UseCase<QuestionaryResult, SendIndicatorAnswer.Params>() {

    /**
     * The params object must be non-null, because a null throws NullPointerException before any
     * repository call.
     */
    override fun execute(params: Params?): Either<Failure, QuestionaryResult> =
            ivsRepository.postIndicatorAnswer(params!!.token, params.answerResponse)

    class Params(val token: String, val answerResponse: IndicatorAnswer)

}
