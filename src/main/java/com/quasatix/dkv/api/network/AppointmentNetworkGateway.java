/*
 * Adapts AppointmentProvider onto the Retrofit ApiService. Each method builds a fresh call from
 * the caller's token, user id and arguments, runs it synchronously with execute(), and hands back
 * the raw Response. Any throwable from building or running the call becomes a NetworkException, so
 * callers see one exception type for transport failures. HTTP error codes still arrive inside the
 * Response.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.AppointmentConfirmRequest;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.api.entity.AppointmentDeleteRequest;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.entity.AppointmentResponse;
import com.quasatix.dkv.api.provider.AppointmentProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class AppointmentNetworkGateway implements AppointmentProvider {

    public final ApiService api;

    public AppointmentNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<AppointmentGetAvailabilityResponse> getAvailability(String gtoken, String userId, int specialityId, int centerId, int coverage, boolean status, String from, String to, int userType) {
        try {
            // Arguments go out in the order they are declared. A non-2xx reply does not throw
            // here, so callers must check isSuccessful() or code() on the returned Response.
            return api.getAppointmentAvailability(gtoken, userId, specialityId, centerId, coverage, status, from, to, userType).execute();
        } catch (Throwable e) {
            // Only e.toString(), which is the exception class name and message, goes into the
            // NetworkException. The original throwable object is not passed on.
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<ApiGenericResponse> deleteAppointment(String gtoken, String userId, int windowId, AppointmentDeleteRequest request) {
        try {
            return api.cancelAppointment(gtoken, userId, windowId, request).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<AppointmentConfirmResponse> confirmAppointment(String gtoken, String userId, Integer interval, AppointmentConfirmRequest apiConfirmAppointmentRequest) {
        try {
            return api.confirmAppointment(gtoken, userId, interval, apiConfirmAppointmentRequest).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<AppointmentResponse> getAppointment(String gtoken, String userId, String appointmentId) {
        try {
            // The appointment is looked up by the external id string rather than by a numeric id.
            return api.getAppointmentByExternalId(gtoken, userId, appointmentId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
