package com.example.challenges_core.core.interactor

import com.example.challenges_core.core.exception.Failure
import com.example.challenges_core.core.functional.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case runs execute off the main thread and hands its Either back on the main thread.
 */
abstract class UseCase<out Type, in Params> {

    abstract suspend fun execute(params: Params): Either<Failure, Type>

    operator fun invoke(params: Params, onResult: (Either<Failure, Type>) -> Unit = {}): Job =
        GlobalScope.launch(Dispatchers.Main) {
            onResult(withContext(Dispatchers.IO) { execute(params) })
        }
}
