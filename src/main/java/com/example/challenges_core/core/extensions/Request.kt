/*
 * Runs a Retrofit call synchronously and turns the wrapped response into an Either. The result is
 * Right with the transformed payload or Left with a Failure.
 */
package com.example.challenges_core.core.extensions

import com.example.challenges_core.core.exception.Failure
import com.example.challenges_core.core.functional.Either
import com.example.challenges_core.core.platform.BaseApiResponse
import retrofit2.Call

fun <T, R> executeApiCall(
    call: Call<BaseApiResponse<T>>,
    transform: (T) -> R,
    default: T
): Either<Failure, R> = runCatching {
    // Blocks the current thread; thrown exceptions are caught below.
    val response = call.execute()
    when (response.isSuccessful) {
        true -> {
            // Only a result of exactly "OK" counts as success, and a null body fails this check.
            if ("OK".equals(response.body()?.result)) {
                // A missing success value falls back to default before transform.
                Either.Right(transform((response.body()?.returnValue?.success ?: default)))
            } else {
                // A null body or message gives an empty string.
                Either.Left(Failure.ErrorDkv(response.body()?.returnValue?.message?.toString().orEmpty() ))
            }
        }
        // A non-2xx response uses the HTTP status message.
        false -> Either.Left(Failure.ServerError(response.message()))
    }
}.getOrElse {
    // Any exception, including one from transform, gives ServerError with its default text.
    Either.Left(Failure.ServerError())
}
