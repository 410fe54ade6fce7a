/*
 * Declares the appointment operations: checking availability, deleting, confirming and fetching
 * one appointment. Each returns a Retrofit Response, so the caller can read both the HTTP status
 * and the body.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.AppointmentConfirmRequest;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.api.entity.AppointmentDeleteRequest;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.entity.AppointmentResponse;

import retrofit2.Response;

public interface AppointmentProvider {
    /**
     * Availability is narrowed by speciality, center, coverage, status, a from/to range given as
     * strings, and the user type.
     */
    Response<AppointmentGetAvailabilityResponse> getAvailability(String gtoken, String userId, int specialityId,
                                                                 int centerId, int coverage, boolean status, String from, String to, int userType);

    Response<ApiGenericResponse> deleteAppointment(String gtoken, String userId, int windowId, AppointmentDeleteRequest request);

    /**
     * interval is a boxed Integer, so it may be null, unlike the int identifiers used elsewhere
     * here.
     */
    Response<AppointmentConfirmResponse> confirmAppointment(String gtoken, String userId, Integer interval,
                                                            AppointmentConfirmRequest apiConfirmAppointmentRequest);
    Response<AppointmentResponse> getAppointment(String gtoken, String userId, String appointmentId);
}
