/*
 * Reads and signs the user's consent through ApiService. getConsent asks for the latest consent
 * record, and updateConsent submits its request body through signAcquiescence. Both run
 * synchronously, return the raw Response, and turn any throwable into a NetworkException made from
 * its text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.ApiConsentRequest;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.Api_ConsentResponse;
import com.quasatix.dkv.api.provider.ConsentProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class ConsentNetworkGateway implements ConsentProvider {

    public final ApiService api;

    public ConsentNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<Api_ConsentResponse> getConsent(String gtoken, String userId) {
        try {
            // Only the most recent consent is requested, through getLastConsent.
            return api.getLastConsent(gtoken, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<ApiGenericResponse> updateConsent(String gtoken, String userId, ApiConsentRequest updateConsentRequest) {
        try {
            // The reply is the generic ApiGenericResponse, not a consent model.
            return api.signAcquiescence(gtoken, userId, updateConsentRequest).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
