/*
 * Closes a coach case by id through the coach provider and, on success, stores the reply as JSON
 * in preferences before returning it. setup must supply the activity, case id and request body
 * before call. call checks connectivity, sends the request and reschedules the logout timer. It
 * then rejects a 401 and any result other than "OK", while exceptions become a CloseCoachError
 * without message.
 */
package com.quasatix.dkv.usecase.close_coach_case;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.api.entity.CloseCoachRequest;
import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class CloseCoachUseCase implements UseCase<UseCaseResponse<CloseCoachResponse>> {

    public final CoachProvider coachProvider;

    public Activity activity;
    public CloseCoachRequest closeCoachRequest;
    public String coachId;

    public CloseCoachUseCase(CoachProvider coachProvider) {
        this.coachProvider = coachProvider;
    }

    /**
     * Logs the exception and returns an error without message, so offline and thrown failures look
     * the same to callers.
     */
    public final UseCaseResponse<CloseCoachResponse> buildErrorResponse(Exception e) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("CloseCoachUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new CloseCoachError());
    }

    public void setup(Activity activity, String coachId, CloseCoachRequest closeCoachRequest) {
        this.activity = activity;
        this.closeCoachRequest = closeCoachRequest;
        this.coachId = coachId;
    }

    @Override
    public UseCaseResponse<CloseCoachResponse> call() {

        if (!Utils.isNetworkAvailable(activity)) {
            return buildErrorResponse(new Exception());
        }

        try {
            // This provider takes the raw token, so the "Bearer " prefix is stripped from the
            // value Utils builds.
            Response<CloseCoachResponse> response = coachProvider.closeCase(
                    coachId,
                    Utils.getBearerToken().replace("Bearer ", ""),
                    closeCoachRequest);

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            CloseCoachResponse closeCoachResponse = response.body();

            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new CloseCoachError("401"));


            // A null body throws here and ends in the catch; only an "OK" result reaches the
            // preference write.
            if (!closeCoachResponse.getResult().equals("OK"))
                return new UseCaseResponse<>(new CloseCoachError(closeCoachResponse.getReturnValue().getMessage()));

            // Saved under "preferences_event_list" so the reply outlasts this call; if saving
            // throws, the catch returns the generic error instead of the reply.
            PreferenceManager.getInstance().setJSON("preferences_event_list", closeCoachResponse);

            return new UseCaseResponse<>(closeCoachResponse);
        } catch (Exception e) {
            return buildErrorResponse(e);
        }
    }
}
