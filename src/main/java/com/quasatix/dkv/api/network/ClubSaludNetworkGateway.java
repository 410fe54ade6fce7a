/*
 * Reads Club Salud reservations and featured items through ApiClubSaludService, a service separate
 * from the main ApiService. Both methods run their Retrofit call synchronously and return the raw
 * Response. They turn any throwable into a NetworkException built from its text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiClubSaludService;
import com.quasatix.dkv.api.entity.AllFeaturesResponse;
import com.quasatix.dkv.api.entity.ReservationsResponse;
import com.quasatix.dkv.api.provider.ClubSaludProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class ClubSaludNetworkGateway implements ClubSaludProvider {

    public final ApiClubSaludService api;

    public ClubSaludNetworkGateway(ApiClubSaludService api) {
        this.api = api;
    }

    @Override
    public Response<ReservationsResponse> getReservations(String gtoken, String userId, String status, String tags) {
        try {
            // getReservations maps to the service's getReservationsByDefaultStatus, with status
            // and tags passed through unchanged.
            return api.getReservationsByDefaultStatus(gtoken, userId, status, tags).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<AllFeaturesResponse> getAllFeatures(String gtoken, String userId, String order, String from, String tags) {
        try {
            // getAllFeatures maps to getAllFeaturedByZip, and order, from and tags go through in
            // the same order.
            return api.getAllFeaturedByZip(gtoken, userId, order, from, tags).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
