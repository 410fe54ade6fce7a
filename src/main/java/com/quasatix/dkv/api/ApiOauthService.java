/*
 * Gets an OAuth token by POSTing a form-encoded body of refresh token, grant type and redirect
 * URI, with the client credentials in the Authorization header. The relative path resolves against
 * the Retrofit base URL.
 */
package com.quasatix.dkv.api;

import com.quasatix.dkv.api.entity.ApiRefreshTokenResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiOauthService {

    @Headers("Accept-Charset: utf-8")
    @FormUrlEncoded
    @POST("msd_oauth/AS/Token/Token")
    Call<ApiRefreshTokenResponse> requestToken(@Header("Authorization") String clientIDandClientSecret,
                                               @Field("refresh_token") String refreshToken,
                                               @Field("grant_type") String grantType,
                                               @Field("redirect_uri") String redirectUri);

}
