/*
 * Decrypts a Base64 string holding an IV followed by AES-CBC cipher text with PKCS5 padding, using
 * a fixed in-class key, and returns the UTF-8 plain text. Any failure, such as decoded input
 * shorter than 16 bytes, is printed and gives null.
 */
package com.example.challenges_core.core.platform

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

open class TokenEncryptor {

    private val key = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER"

    fun decrypt(encoded: String): String? {
        return try {
            val decoded = Base64.decode(encoded, Base64.NO_WRAP)
            // the first 16 bytes carry the IV, the rest is the cipher text
            val iv = decoded.copyOfRange(0, 16)
            var encrypted = decoded.copyOfRange(16, decoded.size)

            // The key's UTF-8 bytes must number 16, 24 or 32, or init throws and null results.
            val keyBytes = key.toByteArray(StandardCharsets.UTF_8)
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val ivParameterSpec = IvParameterSpec(iv)

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)

            val output = cipher.doFinal(encrypted)
            String(output, StandardCharsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
