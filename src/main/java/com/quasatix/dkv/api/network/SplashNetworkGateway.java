/*
 * Loads the data fetched during startup: provinces and localities, error codes, the app version
 * check and the initial questionnaire check. Each method maps onto exactly one ApiService call and
 * blocks on execute(). It hands back the raw Response, so the caller decides how to treat the HTTP
 * status. Anything thrown while building or running a call is rewrapped as NetworkException using
 * the throwable's toString text.
 */
package com.quasatix.dkv.api.network;

import com.ml.architecture.mvp.api.NetworkException;
import com.quasatix.dkv.api.ApiOauthService;
import com.quasatix.dkv.api.ApiService;
import com.quasatix.dkv.api.entity.CheckInitialQuestionaryResponse;
import com.quasatix.dkv.api.entity.CheckVersionResponse;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.api.provider.SplashProvider;

import retrofit2.Response;

public class SplashNetworkGateway implements SplashProvider {
    public final ApiService api;

    public SplashNetworkGateway(ApiService api, ApiOauthService apiOauth) {
        this.api = api;
    }

    @Override
    public Response<ProvincesLocalitiesResponse> getProvincesLocalities(String gtoken) {
        try {
            return api.getProvincesLocalities(gtoken).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<ErrorResponse> getError(String gtoken, String userId, long timestamp) {
        try {
            // The timestamp is passed through unchanged; this gateway neither computes nor checks
            // it.
            return api.getErrorCodes(gtoken, userId, timestamp).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<CheckVersionResponse> getCheckVersion(String gtoken) {
        try {
            // The version check needs only the token and is served by getAppVersion.
            return api.getAppVersion(gtoken).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }

    @Override
    public Response<CheckInitialQuestionaryResponse> checkInitialQuestionary(String gtoken, String userId) {
        try {
            return api.checkInitialQuestionary(gtoken, userId).execute();
        } catch (Throwable e) {
            throw new NetworkException(e.toString());
        }
    }
}
