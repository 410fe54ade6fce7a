/*
 * Obtains a new OAuth token by forwarding the client id, secret, refresh token and grant type to
 * ApiOauthService.requestToken. The call runs synchronously, and failures become NetworkException.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;
import com.quasatix.dkv.api.provider.RefreshTokenProvider;

import retrofit2.Response;

public class RefresTokenNetworkGateway implements RefreshTokenProvider {
    public final ApiOauthService oauthApi;

    public RefresTokenNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        // Only the OAuth client is kept, because the single request this gateway makes goes
        // through it.
        this.oauthApi = apiOauth;
    }

    @Override
    public Response<ApiRefreshTokenResponse> refreshToken(String client_id, String client_secret, String refresh_token, String grant_type) {
        try {
            return oauthApi.requestToken(client_id, client_secret, refresh_token, grant_type).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
