/*
 * Manages a user's family members through ApiService by listing, registering, editing and deleting
 * familiars. Each method builds a new Retrofit call from its token and user id, runs it
 * synchronously with execute(), and returns the raw Response. Because each invocation makes a
 * fresh Call, repeated calls never reuse a Call that has already run. Any throwable is converted
 * to a NetworkException that carries its text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.EditFamiliarRequest;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.RegisterFamiliarRequest;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.api.provider.FamilyProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class FamilyNetworkGateway implements FamilyProvider {

    public final ApiService api;

    public FamilyNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<FamilyResponse> getFamily(String token, String userId) {
        try {
            return api.getFamiliars(token, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<FamiliarDeleteResponse> deleteFamiliar(String gtoken, String userId, int familiarId) {
        try {
            // Delete and edit address one familiar by the numeric familiarId, placed after the
            // user id.
            return api.deleteFamiliar(gtoken, userId, familiarId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<EditFamiliarResponse> editFamiliar(String gtoken, String userId, int familiarId, EditFamiliarRequest request) {
        try {
            return api.editFamiliar(gtoken, userId, familiarId, request).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<RegisterFamiliarResponse> registerFamiliar(String gtoken, String userId, RegisterFamiliarRequest request) {
        try {
            // Registering sends no familiar id, so the new member's data travels only in the
            // request body.
            return api.registerFamiliar(gtoken, userId, request).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
