/*
 * Sends audit records to the server for AuditProvider. sendAudit runs the ApiService postAudit
 * call on the calling thread and hands back Retrofit's Response. Any failure in building or
 * running the call reaches callers only as a NetworkException.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.entity.audit.request.AuditRequest;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.provider.AuditProvider;

import retrofit2.Response;

public class AuditNetworkGateway implements AuditProvider {

    public final ApiService api;

    public AuditNetworkGateway(ApiService api) {
        this.api = api;
    }

    @Override
    public Response<AuditResponse> sendAudit(String gtoken, AuditRequest request) {
        try {
            // The request's own token goes as a second argument beside gtoken, and the request is
            // also the body. execute blocks until the answer comes, and HTTP error statuses come
            // back as a Response rather than an exception.
            return api.postAudit(gtoken, request.getToken(), request).execute();
        } catch (Throwable e) {
            // Only the throwable's toString text is kept, so callers catching NetworkException
            // never see the original exception or its stack.
            throw new NetworkException(e.toString());
        }
    }
}
