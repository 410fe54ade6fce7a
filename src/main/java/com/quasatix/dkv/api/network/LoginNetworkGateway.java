/*
 * Network side of LoginProvider, holding the ApiService given at construction.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.provider.LoginProvider;

import retrofit2.Response;

public class LoginNetworkGateway implements LoginProvider {

    public final ApiService api;

    public LoginNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }
}
