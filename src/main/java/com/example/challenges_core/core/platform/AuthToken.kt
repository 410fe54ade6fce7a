/*
 * Holds a lateinit access token and decrypts it through TokenEncryptor.
 */
package com.example.challenges_core.core.platform

class AuthToken {

    lateinit var accessToken: String

    fun decryptAccessToken(): String? = TokenEncryptor().decrypt(accessToken)
}
