/*
 * Backs the online-appointments provider with two blocking ApiService calls: the specialities
 * offered for a clinic and center, and the client's data. Each call runs synchronously through
 * execute(). Any thrown failure is turned into a NetworkException that carries the original's
 * text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.api.provider.OnlineAppointmentsProvider;

import retrofit2.Response;

public class OnlineAppointmentsNetworkGateway implements OnlineAppointmentsProvider {
    public final ApiService api;

    public OnlineAppointmentsNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<SpecialitiesResponse> getSpecialities(String gtoken, int clinicId, int centerId) {
        try {
            // clinicId and centerId are passed as primitive ints, so callers cannot pass null for
            // them.
            return api.getMedicalSpecialties(gtoken, clinicId, centerId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<ClientDataResponse> getClientData(String gtoken, String userId) {
        try {
            // Client data comes from the account endpoint, getAccount.
            return api.getAccount(gtoken, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
