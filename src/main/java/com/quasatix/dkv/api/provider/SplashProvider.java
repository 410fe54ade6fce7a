/*
 * Declares the startup requests: provinces and localities, error codes with a timestamp, the
 * version check and the initial questionnaire check. SplashNetworkGateway implements each with one
 * ApiService call.
 */
package com.quasatix.dkv.api.provider;

import com.quasatix.dkv.api.entity.CheckInitialQuestionaryResponse;
import com.quasatix.dkv.api.entity.CheckVersionResponse;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;

import retrofit2.Response;

public interface SplashProvider {

    Response<ProvincesLocalitiesResponse> getProvincesLocalities(String gtoken);

    Response<ErrorResponse> getError(String gtoken, String userId, long timestamp);

    Response<CheckVersionResponse> getCheckVersion(String gtoken);

    Response<CheckInitialQuestionaryResponse> checkInitialQuestionary(String gtoken, String userId);
}
