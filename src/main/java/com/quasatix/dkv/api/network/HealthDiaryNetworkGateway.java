/*
 * Reads and writes health diary entries through ApiService for a user identified by token, user id
 * and signup_date. Two of the writes create events, one of them with a numeric type, and a third
 * deletes an event. Two paged list reads return activities and events with the same set of
 * filters. Each method runs its Retrofit call synchronously and returns the raw Response, and any
 * throwable is rethrown as a NetworkException that holds its text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventDeleteRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.entity.HealthEventDeleteResponse;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class HealthDiaryNetworkGateway implements HealthDiaryProvider {

    public final ApiService api;

    public HealthDiaryNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<HealthDiaryEventCreateResponse> createEvent(String gtoken, String userId, String signup_date, int type, HealthDiaryEventCreateRequest request) {
        try {
            // createEvent goes to the service's updateHealthEvent and includes the type.
            // createEventByDate, further down, goes to createHealthEvent without a type.
            return api.updateHealthEvent(gtoken, userId, signup_date, type, request).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<HealthEventDeleteResponse> deleteEvent(String gtoken, String userId, String signup_date, int componentId, HealthDiaryEventDeleteRequest request) {
        try {
            // Deletion targets one entry by componentId and also sends a request body.
            return api.deleteHealthEvent(gtoken, userId, signup_date, componentId, request).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<HealthDiaryEventCreateResponse> createEventByDate(String gtoken, String userId, String signup_date, HealthDiaryEventCreateRequest diaryEventCreateRequest) {
        try {
            return api.createHealthEvent(gtoken, userId, signup_date, diaryEventCreateRequest).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<HealthDiaryActivityListResponse> getActivityList(String gtoken, String userId, String signup_date, Integer order, String from, String query, int direction, int length, String sortBy, String tags, int status) {
        try {
            // The eleven query values go out in their declared order. order is a boxed Integer, so
            // a caller may pass null. direction, length and status are primitives and always carry
            // a value.
            return api.getHealthActivities(gtoken, userId, signup_date, order, from, query, direction, length, sortBy, tags, status).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<HealthDiaryEventListResponse> getEventList(String gtoken, String userId, String signup_date, Integer order, String from, String query, int direction, int length, String sortBy, String tags, int status) {
        try {
            // getEventList matches getActivityList argument for argument but reads events instead
            // of activities.
            return api.getHealthEvents(gtoken, userId, signup_date, order, from, query, direction, length, sortBy, tags, status).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
