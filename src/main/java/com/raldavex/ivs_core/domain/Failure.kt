/*
 * Sealed set of failures; only ServerFailure requires a non-null message.
 */
package com.raldavex.ivs_core.domain

sealed class Failure(val message: String?) {
    class ServerFailure(message: String) : Failure(message)
    class GenericFailure(code: Int? = 0, message: String? = null) : Failure(message)
}
