/*
 * Lists a user's documents for a folder detail view by forwarding its filters to
 * ApiService.getUserDocuments. It runs the call synchronously and wraps any throwable in a
 * NetworkException.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.api.provider.HealthFolderDetailProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class HealthFolderDetailNetworkGateway implements HealthFolderDetailProvider {

    public final ApiService api;

    public HealthFolderDetailNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<UserDocumentListResponse> getDocuments(String code, String userId, int clientOCP, String query, String type, int direction, String from, String tags, int limit, String order, Integer meta) {
        try {
            // The service takes limit right after direction, ahead of from and tags. The arguments
            // are therefore reordered here instead of passed in their declared order.
            return api.getUserDocuments(code, userId, clientOCP, query, type, direction, limit, from, tags, order, meta).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
