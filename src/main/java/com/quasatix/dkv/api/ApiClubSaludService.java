/*
 * Declares two club GET endpoints as a Retrofit interface, so each method returns a Call that
 * sends nothing until it is executed or enqueued. Both send the same four caller-supplied
 * credential headers along with fixed JSON and brand headers.
 */
package com.quasatix.dkv.api;

import com.quasatix.dkv.api.entity.AllFeaturesResponse;
import com.quasatix.dkv.api.entity.ReservationsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface ApiClubSaludService {

    /**
     * The leading slash makes the path absolute on the host, so any path in the base URL is
     * dropped. The page size of 20 is fixed in the URL and no parameter changes it.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"})
    @GET("/club/api/v1/customer/reservations/default-status/size/20")
    Call<ReservationsResponse> getReservationsByDefaultStatus (@Header("x-club-app-id") String xClubAppId,
                                                               @Header("x-club-app-secret") String xClubSecret,
                                                               @Header("Authorization") String authorization,
                                                               @Header("oauth-token") String oauth);

    /**
     * The zip code is URL-encoded into the path, and a null zip makes Retrofit throw when it
     * builds the request. A null header value just leaves that header out.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept-Charset: utf-8",
            "BRAND: COVID"})
    @GET("/club/api/v1/all-featured/size/20/zip/{zip}")
    Call<AllFeaturesResponse> getAllFeaturedByZip (@Header("x-club-app-id") String xClubAppId,
                                                   @Header("x-club-app-secret") String xClubSecret,
                                                   @Header("Authorization") String authorization,
                                                   @Header("oauth-token") String oauth,
                                                   @Path("zip") String zipCode);

}
