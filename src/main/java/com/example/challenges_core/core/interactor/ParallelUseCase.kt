package com.example.challenges_core.core.interactor

import com.example.challenges_core.core.exception.Failure
import com.example.challenges_core.core.functional.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs two loads at the same time off the main thread and hands both results back together on
 * the main thread.
 */
abstract class ParallelUseCase<out Type1, out Type2, in Params1, in Params2> {

    abstract fun loadChallengeDetail(params: Params1): Either<Failure, Type1>

    abstract fun loadDeviceInfo(params: Params2): Either<Failure, Type2>

    operator fun invoke(
        params1: Params1,
        params2: Params2,
        onResult: (Either<Failure, Type1>, Either<Failure, Type2>) -> Unit = { _, _ -> }
    ): Job = GlobalScope.launch(Dispatchers.Main) {
        val first = async(Dispatchers.IO) { loadChallengeDetail(params1) }
        val second = async(Dispatchers.IO) { loadDeviceInfo(params2) }
        onResult(first.await(), second.await())
    }
}
