/*
 * Declares the OAuth token refresh, which takes client credentials, a refresh token and a grant
 * type but no user token.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;

import retrofit2.Response;

public interface RefreshTokenProvider {

    public Response<ApiRefreshTokenResponse> refreshToken(String client_id, String client_secret, String refresh_token, String grant_type);

}
