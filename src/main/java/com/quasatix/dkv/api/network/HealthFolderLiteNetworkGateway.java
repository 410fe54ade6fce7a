/*
 * Serves the lighter health folder flow with two services: component files go through
 * ApiPetCoachService, and document types come from the main ApiService. Both calls run
 * synchronously, return the raw Response, and turn any throwable into a NetworkException built
 * from its text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiPetCoachService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.DocumentTypesResponse;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileRequest;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.api.provider.HealthFolderLiteProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class HealthFolderLiteNetworkGateway implements HealthFolderLiteProvider {

    public final ApiService api;
    /**
     * This service is kept next to api because getComponentFile is served by the pet coach
     * service.
     */
    public final ApiPetCoachService apiPetCoach;

    public HealthFolderLiteNetworkGateway(ApiService api, ApiPetCoachService apiPetCoach, ApiOauthService apiOauth) {
        this.api = api;
        this.apiPetCoach = apiPetCoach;
    }

    @Override
    public Response<HealthFolderComponentFileResponse> getComponentFile(String code, String userId, HealthFolderComponentFileRequest request) {
        try {
            // getComponentFile is served by uploadEncounterFile, with the request passed as the
            // third argument.
            return apiPetCoach.uploadEncounterFile(code, userId, request).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<DocumentTypesResponse> getDocumentTypes(String code, String userId) {
        try {
            // Document types need only the code and the user id.
            return api.getDocumentTypes(code, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
