/*
 * Signs the user in to Mediktor through ApiService, either with or without an extra key. Each call
 * executes synchronously, and any failure is rethrown as NetworkException.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.provider.MediktorProvider;

import retrofit2.Response;

public class SignMediktorNetworkGateway implements MediktorProvider {

    public final ApiService api;

    /**
     * Takes only ApiService, whereas the sibling gateways also receive an ApiOauthService.
     */
    public SignMediktorNetworkGateway(ApiService api) {
        this.api = api;
    }


    @Override
    public Response<MediktorResponse> signIn(String token, String userId) {
        try {
            return api.signInMediktor(token, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<MediktorResponse> signInWithKey(String token, String userId, String mediktorKey) {
        try {
            // The key is forwarded as the third argument of signInMediktorFamiliar; the interface
            // names this parameter body.
            return api.signInMediktorFamiliar(token, userId, mediktorKey).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
