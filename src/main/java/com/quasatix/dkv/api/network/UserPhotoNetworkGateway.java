/*
 * Uploads and retrieves the user's photo through ApiService; both operations return an
 * ApiPhotoResponse. Each call executes synchronously, and any throwable is rethrown as
 * NetworkException with its toString text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.UpdateUserPhotoRequest;
import com.quasatix.dkv.api.provider.UserPhotoProvider;

import retrofit2.Response;

public class UserPhotoNetworkGateway implements UserPhotoProvider {

    public final ApiService api;

    public UserPhotoNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<ApiPhotoResponse> updatePhoto(String token, String userId, UpdateUserPhotoRequest updateUserPhotoRequest) {
        try {
            // The UpdateUserPhotoRequest is forwarded unchanged to updateUserPhoto.
            return api.updateUserPhoto(token, userId, updateUserPhotoRequest).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<ApiPhotoResponse> getPhoto(String token, String userId) {
        try {
            // Reading the photo needs only the token and user id.
            return api.getUserPhoto(token, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
