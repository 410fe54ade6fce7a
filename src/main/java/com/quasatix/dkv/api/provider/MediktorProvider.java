/*
 * Declares Mediktor sign-in, either plain or with a third string, which SignMediktorNetworkGateway
 * sends as its key.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.MediktorResponse;

import retrofit2.Response;

public interface MediktorProvider {
    Response<MediktorResponse> signIn(String gtoken, String userId);
    Response<MediktorResponse> signInWithKey(String gtoken, String userId, String body);
}
