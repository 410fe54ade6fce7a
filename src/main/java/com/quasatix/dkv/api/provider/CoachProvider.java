/*
 * Declares the coach case workflow: listing available coaches, creating, listing and closing
 * cases, the open and close reason lists, and push subscription. Each method returns a Retrofit
 * Response.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.CloseCoachRequest;
import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.api.entity.SubscribePushRequest;
import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;

import retrofit2.Response;

public interface CoachProvider {

    /**
     * Takes no token or user id, unlike every other method here.
     */
    Response<AvailableCoachResponse> getAvailableCoaches();

    /**
     * Only the token and request body are passed; there is no user id.
     */
    Response<CreateCoachResponse> createCase(String token,  CreateCaseCoachRequest createCaseCoachRequest);

    Response<OpenListCaseResponse> getOpenCases(String token, String userId);

    /**
     * Closing and subscribing are keyed by caseId, while unsubscribePush takes a user id instead.
     */
    Response<CloseCoachResponse> closeCase(String gtoken, String caseId, CloseCoachRequest closeCoachRequest);

    Response<UnAndSubscribePushResponse> subscribePush(String gtoken, String caseId, SubscribePushRequest subscribePushRequest);

    Response<CoachReasonOpenCloseResponse> getOpenReasons(String token, String userId);

    Response<CoachReasonOpenCloseResponse> getCloseReasons(String token, String userId);

    Response<UnAndSubscribePushResponse> unsubscribePush(String token, String userId);
}
