/*
 * Holds a push token and a platform string under the JSON keys token and platform; it is built
 * empty and filled through the setters.
 */
package com.quasatix.dkv.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscribePushRequest {
    @Expose
    @SerializedName("token")
    public String token;
    @Expose
    @SerializedName("platform")
    public String platform;

    public SubscribePushRequest() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
