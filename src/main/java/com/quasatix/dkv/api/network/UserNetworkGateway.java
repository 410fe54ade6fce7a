/*
 * Reads and updates the user's profile through ApiService: the full user record, an update that
 * returns a generic response, and the home data. Each method forwards the token and user id
 * unchanged and runs the call with execute() on the caller's thread. Any throwable is turned into
 * a NetworkException.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.api.entity.ApiUserRequest;
import com.quasatix.dkv.api.entity.Api_UserHomeResponse;
import com.quasatix.dkv.api.provider.UserProvider;

import retrofit2.Response;

public class UserNetworkGateway implements UserProvider {

    public final ApiService api;

    public UserNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<ApiUserFinalResponse> getUser(String token, String userId) {
        try {
            return api.getUser(token, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<ApiGenericResponse> updateUser(String token, String userId, ApiUserRequest apiUserRequest) {
        try {
            // The ApiUserRequest is forwarded as is. The typed result is ApiGenericResponse rather
            // than the user entity that getUser returns.
            return api.updateUser(token, userId, apiUserRequest).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<Api_UserHomeResponse> getUserHome(String token, String userId) {
        try {
            return api.getUserHome(token, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
