/*
 * Gson fills the five public fields from the JSON keys named by @SerializedName; the getters and
 * setters only read and write those same fields.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The token endpoint's answer: the new access and refresh tokens and the lifetime in seconds.
 */
public class ApiRefreshTokenResponse {
    /**
     * Gson's reflection sets the field itself, not the setter, so logic added to a setter never
     * runs during parsing.
     */
    @Expose
    @SerializedName("access_token")
    public String access_token;
    @Expose
    @SerializedName("token_type")
    public String token_type;
    @Expose
    @SerializedName("refresh_token")
    public String refresh_token;
    /**
     * Boxed so a missing expires_in key leaves null rather than 0; check it before unboxing. A
     * value of 3600 means one hour.
     */
    @Expose
    @SerializedName("expires_in")
    public Long expires_in;
    @Expose
    @SerializedName("scope")
    public String scope;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public Long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(Long expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
