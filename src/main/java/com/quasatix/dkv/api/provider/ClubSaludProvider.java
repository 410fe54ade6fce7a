/*
 * Declares two per-user ClubSalud queries: reservations filtered by status and tags, and all
 * features filtered by order, from and tags.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.AllFeaturesResponse;
import com.quasatix.dkv.api.entity.ReservationsResponse;

import retrofit2.Response;

public interface ClubSaludProvider {
    Response<ReservationsResponse> getReservations(String gtoken, String userId, String status, String tags);
    Response<AllFeaturesResponse> getAllFeatures(String gtoken, String userId, String order, String from, String tags);
}
