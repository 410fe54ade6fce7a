package com.quasatix.dkv.general;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {
    /**
     * Llave y cifrador de encriptación
     */
    public static SecretKeySpec secretKey;
    public static Cipher cipher;

    /**
     * Constructor inicializador
     *
     * @param key llave para cifrar y descifrar
     * @throws UnsupportedEncodingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     */
    public Encryption(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] keyBytes = key.getBytes("UTF-8");
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        keyBytes = Arrays.copyOf(sha.digest(keyBytes), 16);
        Encryption.secretKey = new SecretKeySpec(keyBytes, "AES");
        cipher = Cipher.getInstance("AES/GCM/NoPadding");
    }

    /**
     * Desencriptado de mensaje
     *
     * @param stringToDecrypt mensaje para desencriptar
     * @return mensaje desencriptado
     * @throws UnsupportedEncodingException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public String decrypt(byte[] stringToDecrypt) throws UnsupportedEncodingException, InvalidKeyException,
            InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException {
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, stringToDecrypt, 0, 12));
        byte[] decryptedData = cipher.doFinal(stringToDecrypt, 12, stringToDecrypt.length - 12);
        return new String(decryptedData, "UTF-8");
    }

    /**
     * Encriptación de mensaje
     *
     * @param stringToEncrypt mensaje para encriptar
     * @return La respuesta encriptada
     * @throws UnsupportedEncodingException
     * @throws InvalidKeyException
     * @throws InvalidAlgorithmParameterException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public byte[] encrypt(String stringToEncrypt) throws UnsupportedEncodingException, InvalidKeyException,
            InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
        return TokenEncryptor.concatBytes(iv, cipher.doFinal(stringToEncrypt.getBytes("UTF-8")));
    }
}
