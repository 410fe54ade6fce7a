/*
 * Declares uploading a photo with an UpdateUserPhotoRequest and reading it back. Both return
 * ApiPhotoResponse, as UserPhotoNetworkGateway shows.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.UpdateUserPhotoRequest;

import retrofit2.Response;

public interface UserPhotoProvider {

    public Response<ApiPhotoResponse> updatePhoto(String token, String userId, UpdateUserPhotoRequest photoRequest);

    public Response<ApiPhotoResponse> getPhoto(String token, String userId);
}
