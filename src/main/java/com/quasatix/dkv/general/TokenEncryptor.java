/*
 * Encrypts and decrypts strings with AES in CBC mode, using a fixed key held in the class and
 * Base64 text for input and output. encrypt draws a random 16-byte IV, puts it in front of the
 * ciphertext with concatBytes, and encodes the result without line breaks. decrypt splits the
 * first 16 bytes off as the IV before decrypting the rest. Both methods catch every exception and
 * return null.
 */
package com.quasatix.dkv.general;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TokenEncryptor {

    /**
     * Its UTF-8 bytes are used directly as the AES key, so the string must encode to 16, 24 or 32
     * bytes.
     */
    private static String privateKey = "REPLACE_WITH_32_CHAR_SECRET_KEY!";

    public static byte[] concatBytes(byte[] first, byte[] second) {
        byte[] joined = new byte[first.length + second.length];
        for(int i=0; i < joined.length; ++i) {
            // Copies first and then second; for example, lengths 16 and 32 give 48 bytes, and
            // index 20 is taken from second[4].
            joined[i] = i < first.length ? first[i] : second[i-first.length];
        }
        return joined;
    }

    public static String encrypt(String plainString) {
        try {
            // CBC needs a fresh unpredictable IV the size of the 16-byte AES block for each
            // encryption.
            byte[] ivData = new byte[16];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(ivData);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(privateKey.getBytes(StandardCharsets.UTF_8), "AES");
            IvParameterSpec iv = new IvParameterSpec(ivData);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            // PKCS5 padding rounds up to whole blocks, so a 20-byte plaintext gives 32 bytes of
            // ciphertext and 48 bytes with the IV.
            byte[] encryptedData = cipher.doFinal(plainString.getBytes(StandardCharsets.UTF_8));

            byte[] encryptedTokenAndIv = concatBytes(ivData, encryptedData);

            return android.util.Base64.encodeToString(encryptedTokenAndIv, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    public static String decrypt(String cryptedString) {
        try {
            byte [] allData = android.util.Base64.decode(cryptedString, Base64.NO_WRAP);
            // Mirrors the layout that encrypt produces, with the IV in bytes 0 to 15 and the
            // ciphertext after it.
            byte[] ivData = Arrays.copyOfRange(allData, 0, 16);
            byte[] encryptedData = Arrays.copyOfRange(allData, 16, allData.length);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            SecretKeySpec secretKeySpec = new SecretKeySpec(privateKey.getBytes(StandardCharsets.UTF_8), "AES");
            IvParameterSpec iv = new IvParameterSpec(ivData);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            // A wrong key or altered data usually fails padding removal, which ends in the catch
            // and returns null.
            byte[] decryptedData = cipher.doFinal(encryptedData);

            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }
}
