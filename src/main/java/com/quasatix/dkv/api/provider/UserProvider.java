/*
 * Declares reading the user record, updating it with an ApiUserRequest and reading the home data,
 * all keyed by token and user id. UserNetworkGateway forwards each one to ApiService.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.api.entity.ApiUserRequest;
import com.quasatix.dkv.api.entity.Api_UserHomeResponse;

import retrofit2.Response;

public interface UserProvider {

    public Response<ApiUserFinalResponse> getUser(String token, String userId);

    public Response<ApiGenericResponse> updateUser(String token, String userId, ApiUserRequest apiUserRequest);

    public Response<Api_UserHomeResponse> getUserHome(String token, String userId);

}
