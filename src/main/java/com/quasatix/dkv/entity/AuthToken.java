/*
 * Holds an access token, a refresh token and an expiry number. The constructor and the setters
 * store the strings as given, while the two token getters return them passed through
 * TokenEncryptor.decrypt, so values must be stored in the form that decrypt takes.
 */
package com.quasatix.dkv.entity;

import com.quasatix.dkv.general.TokenEncryptor;

public class AuthToken {
    public String accesToken;
    public String refreshToken;
    /**
     * The expiry is stored and returned unchanged; nothing here compares it with the current time.
     */
    public long expireOn;


    public AuthToken(){

    }

    public AuthToken(String accesToken, String refreshToken, long expireOn) {
        this.accesToken = accesToken;
        this.refreshToken = refreshToken;
        this.expireOn = expireOn;
    }

    /**
     * Decrypts on every call instead of caching, so the public field keeps the stored form and
     * only this getter yields the decrypted value.
     */
    public String getAccesToken() {
        return TokenEncryptor.decrypt(accesToken);
}

    public long getExpireOn() {
        return expireOn;
    }

    /**
     * Like the access token getter, this returns TokenEncryptor.decrypt applied to the stored
     * string and leaves the field unchanged.
     */
    public String getRefreshToken() {
        return TokenEncryptor.decrypt(refreshToken);
    }

    public void setAccesToken(String accesToken) {
        this.accesToken = accesToken;
    }

    public void setExpireOn(long expireOn) {
        this.expireOn = expireOn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
