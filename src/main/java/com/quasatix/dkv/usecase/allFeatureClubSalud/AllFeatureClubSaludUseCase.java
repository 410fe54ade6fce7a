/*
 * Fetches all club features from the club provider and returns the body or an
 * AllFeatureClubSaludError. The request sends app id and secret strings, bearer and access tokens
 * and a request parameter. setup must run first to supply the activity and parameter that call
 * reads. Failures are checked in order: HTTP 401, then a body code other than "200", then any
 * exception, which buildErrorResponse logs and maps to "10000".
 */
package com.quasatix.dkv.usecase.allFeatureClubSalud;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.AllFeaturesResponse;
import com.quasatix.dkv.api.provider.ClubSaludProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class AllFeatureClubSaludUseCase implements UseCase<UseCaseResponse<AllFeaturesResponse>> {

    public final ClubSaludProvider clubSaludProvider;
    public String requestParam;
    public Activity activity;

    public AllFeatureClubSaludUseCase(ClubSaludProvider clubSaludProvider) {
        this.clubSaludProvider = clubSaludProvider;
    }

    /**
     * Logs the exception as a warning and wraps the given message in an error response; call uses
     * it for every thrown failure.
     */
    public final UseCaseResponse<AllFeaturesResponse> buildErrorResponse(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("AllFeatureUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new AllFeatureClubSaludError(message));
    }

    public void setup(Activity activity, final String param) {
        this.activity = activity;

        this.requestParam = param;
    }


    @Override
    public UseCaseResponse<AllFeaturesResponse> call() {
        try {
            Response<AllFeaturesResponse> response = clubSaludProvider.getAllFeatures(
                    activity.getString(R.string.x_club_app_id),
                    activity.getString(R.string.x_club_app_secret),
                    Utils.getBearerToken(),
                    Utils.getAccessToken(),
                    requestParam);

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            // The logout timer is rescheduled before this check, so an unauthorized reply still
            // extends the session.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new AllFeatureClubSaludError("401"));


            // The HTTP status alone is not enough: a 200 reply still fails when the body's code is
            // not "200", and a missing body throws and falls into the catch as "10000".
            if (!response.body().getCode().equals("200"))
                return new UseCaseResponse<>(new AllFeatureClubSaludError(response.body().getMessage()));


            return new UseCaseResponse<>(response.body());

        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
    }
}
