/*
 * Creates and edits documents in a user's folder through ApiService. Each Retrofit call runs
 * synchronously and the raw Response is returned. Failures of any kind come back as a
 * NetworkException built from the original exception's text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.api.entity.EditFileRequest;
import com.quasatix.dkv.api.entity.EditFileResponse;
import com.quasatix.dkv.api.provider.FileProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class FileNetworkGateway implements FileProvider {

    public final ApiService api;

    public FileNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<CreateDocumentResponse> createDocument(String gtoken, String userId, int folderId, CreateDocumentRequest request) {
        try {
            // The new document goes into the folder named by folderId, and its content goes in the
            // request body.
            return api.createDocument(gtoken, userId, folderId, request).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<EditFileResponse> editFile(String gtoken, String userId, int folderId, String from, EditFileRequest request) {
        try {
            // editFile calls the service's editDocument and also forwards the from string between
            // folderId and the body.
            return api.editDocument(gtoken, userId, folderId, from, request).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
