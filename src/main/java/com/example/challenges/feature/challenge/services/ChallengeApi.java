/*
 * Declares the Retrofit endpoints for the challenge list, challenge detail, challenge sign-up,
 * indicator updates, device info and ranking, and Retrofit builds the implementation from these
 * annotations. Every method takes the Authorization header value from its caller and adds the same
 * three fixed headers. Each returns a Call that sends nothing until the caller executes or
 * enqueues it. Every response is wrapped in BaseApiResponse, with Object as the payload where the
 * body has no model.
 */
package com.example.challenges.feature.challenge.services;

import com.example.challenges.feature.challenge.models.ChallengeDataEntity;
import com.example.challenges.feature.challenge.models.ChallengeDetailEntity;
import com.example.challenges.feature.challenge.models.DeviceInfo;
import com.example.challenges.feature.challenge.models.Ranking;
import com.example.challenges.feature.challenge.models.SignUpChallengeBody;
import com.example.challenges.feature.challenge.models.UpdateIndicatorsBody;
import com.example.challenges_core.core.platform.BaseApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChallengeApi {
    @Headers({"Content-Type: application/json", "BRAND: ACME", "Accept-Charset: utf-8"})
    @GET("qcmas/challenges/api/v1/challenges")
    Call<BaseApiResponse<ChallengeDataEntity>> getChallenges(@Header("Authorization") String apiAuth);

    @Headers({"Content-Type: application/json", "BRAND: ACME", "Accept-Charset: utf-8"})
    @GET("qcmas/challenges/api/v1/detailChallenges")
    Call<BaseApiResponse<ChallengeDetailEntity>> getChallengeDetail(@Header("Authorization") String apiAuth, @Query("id") String id, @Query("sugerido") boolean suggested, @Query("miniReto") boolean miniChallenge);

    @Headers({"Content-Type: application/json", "BRAND: ACME", "Accept-Charset: utf-8"})
    @POST("qcmas/challenges/api/v1/signUpChallenge")
    Call<BaseApiResponse<Object>> signUpChallenge(@Header("Authorization") String apiAuth, @Body SignUpChallengeBody body);

    @Headers({"Content-Type: application/json", "BRAND: ACME", "Accept-Charset: utf-8"})
    @POST("/qcmas/indicators/api/v1/indicators")
    Call<BaseApiResponse<Object>> updateIndicators(@Header("Authorization") String apiAuth, @Body UpdateIndicatorsBody updateIndicatorsBody);

    @Headers({"Content-Type: application/json", "BRAND: ACME", "Accept-Charset: utf-8"})
    @GET("qcmas/devices/api/v1/info")
    Call<BaseApiResponse<List<DeviceInfo>>> getDeviceInfo(@Header("Authorization") String apiAuth);

    @Headers({"Content-Type: application/json", "BRAND: ACME", "Accept-Charset: utf-8"})
    @GET("qcmas/challenges/api/v1/challenges/ranking")
    Call<BaseApiResponse<Ranking>> getRanking(@Header("Authorization") String apiAuth);

    /**
     * Holds one shared INSTANCE and no other members.
     */
    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
