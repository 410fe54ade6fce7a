/*
 * Downloads, lists and deletes a user's health folder documents through ApiService. Each method
 * runs its Retrofit call synchronously and returns the raw Response, leaving HTTP status checks to
 * the caller. Any throwable is rethrown as a NetworkException made from its text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.api.provider.HealthFolderProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class HealthFolderNetworkGateway implements HealthFolderProvider {

    public final ApiService api;

    public HealthFolderNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<DownloadFileResponse> downloadFile(String gtoken, String userId, int clientId, String documentId) {
        try {
            // A single document is addressed by clientId together with the string documentId.
            return api.downloadDocument(gtoken, userId, clientId, documentId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<UserDocumentListResponse> getDocuments(String code, String userId, int clientOCP, String query, String type, int direction, String from, String tags, int limit, String order, Integer meta) {
        try {
            // As in the folder detail gateway, limit is passed right after direction, ahead of
            // from and tags, and not in this method's parameter order.
            return api.getUserDocuments(code, userId, clientOCP, query, type, direction, limit, from, tags, order, meta).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<ApiGenericResponse> deleteFile(String code, String userId, int clientId, String ids) {
        try {
            // ids is passed through as a single string, and nothing here splits or checks it.
            return api.deleteDocument(code, userId, clientId, ids).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
