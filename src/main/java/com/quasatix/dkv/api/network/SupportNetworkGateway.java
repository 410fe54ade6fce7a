/*
 * Connects the support screens to ApiService: loading support info, sending a support email and
 * loading FAQs. Calls run synchronously. Any throwable is converted into a NetworkException
 * holding its text, so callers handle a single exception type.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.entity.EmailRequest;
import com.quasatix.dkv.api.entity.EmailResponse;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.api.entity.SupportResponse;
import com.quasatix.dkv.api.provider.SupportProvider;

import retrofit2.Response;

public class SupportNetworkGateway implements SupportProvider {
    public final ApiService api;

    public SupportNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<SupportResponse> getSupport(String gtoken, String userId, long timestamp) {
        try {
            return api.getSupport(gtoken, userId, timestamp).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<EmailResponse> sendEmail(String gtoken, String userId, EmailRequest request) {
        try {
            // The EmailRequest is passed straight through as the request argument of
            // sendSupportEmail.
            return api.sendSupportEmail(gtoken, userId, request).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<FaqResponse> getFaq(String gtoken, String userId, long timestamp) {
        try{
            // Here the long is boxed explicitly with Long.valueOf, while getSupport passes its
            // timestamp as is. For instance, 42L becomes a Long holding 42.
            return api.getFaq(gtoken, userId, Long.valueOf(timestamp)).execute();
        } catch(Throwable e){
            throw new NetworkException(e.toString());
        }
    }
}
