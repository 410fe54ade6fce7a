/*
 * Builds a form-encoded OAuth refresh-token request body once, in the constructor, from whatever
 * refresh token Utils returns at that moment.
 */
package com.quasatix.dkv.api.entity;

import com.quasatix.dkv.general.utils.Utils;

public class Api_RefreshTokenRequest {

    public String body;

    public Api_RefreshTokenRequest() {
        this.body = "refresh_token=" + Utils.getRefreshToken()
                + "&grant_type=refresh_token&redirect_uri=https://www.getpostman.com/oauth2/callback";
    }

    public String getBody() {
        return body;
    }
}
