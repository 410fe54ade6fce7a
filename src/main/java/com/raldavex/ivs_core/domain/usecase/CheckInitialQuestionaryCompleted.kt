/*
 * Returns the Boolean from repository.getInitialQuestionaryCompleted inside an Either; the token
 * string itself is the use-case parameter.
 */
package com.raldavex.ivs_core.domain.usecase

import arrow.core.Either
import com.raldavex.ivs_core.domain.Failure
import com.raldavex.ivs_core.domain.IvsRepository

class CheckInitialQuestionaryCompleted(private val repository: IvsRepository) : UseCase<Boolean, String>() {

    override fun execute(token: String?): Either<Failure, Boolean> {
        // A null token is sent as an empty string.
        return repository.getInitialQuestionaryCompleted(token ?: "")
    }
}
