/*
 * Declares fetching specialities by clinic and center ids and fetching client data, as implemented
 * by OnlineAppointmentsNetworkGateway.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;

import retrofit2.Response;

public interface OnlineAppointmentsProvider {
    Response<SpecialitiesResponse> getSpecialities(String gtoken, int clinicId, int centerId);
    Response<ClientDataResponse> getClientData(String gtoken, String userId);
}
