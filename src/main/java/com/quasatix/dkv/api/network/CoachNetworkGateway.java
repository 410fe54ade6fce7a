/*
 * Bridges CoachProvider to ApiPetCoachService for the coach case lifecycle. It checks coach
 * availability, lists opening and closing reasons, creates, lists and closes cases, and subscribes
 * or unsubscribes push notifications. Every method runs its Retrofit call synchronously and
 * returns the raw Response, so HTTP error codes must be read from that Response. Any throwable,
 * whether from the network, from parsing or from elsewhere, is rethrown as a NetworkException that
 * holds only its toString() text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiPetCoachService;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.entity.CloseCoachRequest;
import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.api.entity.SubscribePushRequest;
import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.api.provider.CoachProvider;

import retrofit2.Response;

/**
 * Calls block the current thread, so schedule them on a worker thread, never the Android main
 * thread.
 */
public class CoachNetworkGateway implements CoachProvider {

    public final ApiPetCoachService api;

    public CoachNetworkGateway(ApiPetCoachService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<AvailableCoachResponse> getAvailableCoaches() {
        try {
            // This call sends no token or user id, because the service method takes no arguments.
            return api.getAvailableCoaches().execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<CreateCoachResponse> createCase(String token, CreateCaseCoachRequest createCaseCoachRequest) {
        try {
            // A case on this side is created through the service's createEncounter call.
            return api.createEncounter(token, createCaseCoachRequest).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<OpenListCaseResponse> getOpenCases(String token, String userId) {
        try {
            // Open cases for the given user are fetched with getServiceEncounters.
            return api.getServiceEncounters(token, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<CloseCoachResponse> closeCase(String gtoken, String caseId, CloseCoachRequest closeCoachRequest) {
        try {
            return api.closeEncounter(gtoken, caseId, closeCoachRequest).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<UnAndSubscribePushResponse> subscribePush(String gtoken, String caseId, SubscribePushRequest subscribePushRequest) {
        try {
            // The service's subscribePush takes caseId ahead of gtoken, which is not the order of
            // this method's own parameters.
            return api.subscribePush(caseId, gtoken, subscribePushRequest).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<CoachReasonOpenCloseResponse> getOpenReasons(String token, String userId) {
        try {
            // Opening and closing reasons share the CoachReasonOpenCloseResponse type and differ
            // only in the endpoint they call.
            return api.getOpeningReasons(token, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<CoachReasonOpenCloseResponse> getCloseReasons(String token, String userId) {
        try {
            return api.getClosingReasons(token, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<UnAndSubscribePushResponse> unsubscribePush(String token, String userId) {
        try {
            // A fixed platform string, "android", is sent between the token and the user id.
            return api.unsubscribePush(token, "android", userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
