/*
 * Declares the pet-coach encounter endpoints and the push-subscription endpoints for Retrofit, and
 * each method returns a Call that sends nothing until it is executed or enqueued. Encounter calls
 * send a per-user token in x-pet-oauth next to fixed x-pet app id and secret headers. Push calls
 * use the separate x-push header pair instead. Methods with an encounter_id path value act on one
 * existing encounter, and those with service_id act on a service.
 */
package com.quasatix.dkv.api;

import com.quasatix.dkv.api.entity.CloseCoachRequest;
import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileRequest;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.api.entity.SubscribePushRequest;
import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiPetCoachService {

    /**
     * This is the only call with no parameters and no app id or secret headers. Its leading slash
     * resolves the path against the host root, while the relative paths below are appended to the
     * base URL path.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"
    })
    @GET("/pet")
    Call<AvailableCoachResponse> getAvailableCoaches();

    /**
     * The request object is serialized as the JSON body by the Retrofit converter. A null oauth
     * leaves out the x-pet-oauth header instead of failing.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID",
            "x-pet-app-id: YOUR_APP_ID",
            "x-pet-app-secret: YOUR_APP_SECRET"})
    @POST("pet/api/v1/encounters")
    Call<CreateCoachResponse> createEncounter(@Header("x-pet-oauth") String oauth,
                                              @Body CreateCaseCoachRequest createCaseCoachRequest);

    /**
     * Lists the encounters under one service. service_id is URL-encoded into the path, and a null
     * value makes Retrofit throw when it builds the request.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID",
            "x-pet-app-id: YOUR_APP_ID",
            "x-pet-app-secret: YOUR_APP_SECRET"})
    @GET("pet/api/v1/services/{service_id}/encounters")
    Call<OpenListCaseResponse> getServiceEncounters(@Path("service_id") String service_id,
                                                    @Header("x-pet-oauth") String oauth);

    /**
     * The closing details go in a JSON body, while the target encounter is picked only by the path
     * value.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID",
            "x-pet-app-id: YOUR_APP_ID",
            "x-pet-app-secret: YOUR_APP_SECRET"})
    @POST("pet/api/v1/encounters/{encounter_id}/close")
    Call<CloseCoachResponse> closeEncounter(@Path("encounter_id") String encounter_id,
                                            @Header("x-pet-oauth") String oauth,
                                            @Body CloseCoachRequest closeCoachRequest);

    /**
     * The file travels inside one JSON body, not as a multipart upload, so its content must
     * already be carried in the request object.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID",
            "x-pet-app-id: YOUR_APP_ID",
            "x-pet-app-secret: YOUR_APP_SECRET"})
    @POST("pet/api/v1/encounters/{encounter_id}/files")
    Call<HealthFolderComponentFileResponse> uploadEncounterFile(@Path("encounter_id") String encounter_id,
                                                                @Header("x-pet-oauth") String oauth,
                                                                @Body HealthFolderComponentFileRequest request);

    /**
     * The token parameter named oauth is sent in the CLIENT_ID header, not in an oauth header. The
     * uid path value picks whose subscriptions are changed.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID",
            "x-push-app-id: YOUR_APP_ID",
            "x-push-app-secret: YOUR_APP_SECRET"})
    @POST("notifications/api/v1/users/{uid}/subscriptions")
    Call<UnAndSubscribePushResponse> subscribePush(@Path("uid") String uid,
                                                   @Header("CLIENT_ID") String oauth,
                                                   @Body SubscribePushRequest request);

    /**
     * Unsubscribing takes uid, platform and device token only from the path and sends no per-user
     * header. Each value is URL-encoded, so a slash inside a token stays in its own segment.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID",
            "x-push-app-id: YOUR_APP_ID",
            "x-push-app-secret: YOUR_APP_SECRET"})
    @DELETE("notifications/api/v1/users/{uid}/subscriptions/{platform}/{deviceToken}")
    Call<UnAndSubscribePushResponse> unsubscribePush(@Path("uid") String uid,
                                                     @Path("platform") String platform,
                                                     @Path("deviceToken") String deviceToken);

    /**
     * Closing and opening reasons share the CoachReasonOpenCloseResponse type and differ only in
     * the last path segment.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID",
            "x-pet-app-id: YOUR_APP_ID",
            "x-pet-app-secret: YOUR_APP_SECRET"})
    @GET("pet/api/v1/services/{service_id}/closingreasons")
    Call<CoachReasonOpenCloseResponse> getClosingReasons(@Path("service_id") String service_id,
                                                         @Header("x-pet-oauth") String oauth);

    /**
     * A Call here, as with every method above, can run only once, so a retry needs clone() on the
     * returned Call.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID",
            "x-pet-app-id: YOUR_APP_ID",
            "x-pet-app-secret: YOUR_APP_SECRET"})
    @GET("pet/api/v1/services/{service_id}/openingreasons")
    Call<CoachReasonOpenCloseResponse> getOpeningReasons(@Path("service_id") String service_id,
                                                         @Header("x-pet-oauth") String oauth);
}
