/*
 * Sealed error results carrying a message; connection and server failures default to Spanish
 * texts.
 */
package com.example.challenges_core.core.exception

sealed class Failure {
    /**
     * Data class, so equal messages compare equal, unlike the other two.
     */
    data class ErrorDkv(val errorMessage: String): Failure()
    class NetworkConnection(val errorMessage: String = "Error en la conexión") : Failure()
    class ServerError(val errorMessage: String = "Error en el servidor") : Failure()
}
