/*
 * Fetches a coach's open reasons through CoachProvider and returns the body or a
 * GetCoachReasonOpenError inside a UseCaseResponse. setParams must supply the coach id and Context
 * before call; without a network, call returns a message-less error at once. The token is sent
 * without its "Bearer " prefix, 401 maps to "401", and a non-"OK" result carries the server
 * message. An "OK" body overwrites the "preferences_event_list" cache shared with the
 * close-reasons and open-case use cases.
 */
package com.quasatix.dkv.usecase.get_coach_reason_open;

import android.content.Context;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class GetCoachReasonOpenUseCase implements UseCase<UseCaseResponse<CoachReasonOpenCloseResponse>> {
    public final CoachProvider coachProvider;
    public Context context;
    public String coachId;

    public GetCoachReasonOpenUseCase(CoachProvider coachProvider) {
        this.coachProvider = coachProvider;
    }

    public void setParams(String coachId, Context context) {
        this.context = context;
        this.coachId = coachId;
    }

    @Override
    public UseCaseResponse<CoachReasonOpenCloseResponse> call() {

        if (!Utils.isNetworkAvailable(context)) {
            return buildErrorResponse(new Exception());
        }
        Response<CoachReasonOpenCloseResponse> response;
        try {
            response = coachProvider.getOpenReasons(coachId, Utils.getBearerToken().replace("Bearer ",""));
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                return new UseCaseResponse<>(new GetCoachReasonOpenError("401"));
            }
            // A null body makes this line throw, so the catch returns a message-less error.
            if (!response.body().getResult().equals("OK"))
                return new UseCaseResponse<>(new GetCoachReasonOpenError(response.body().getReturnValue().getMessage()));
            else{
                PreferenceManager.getInstance().setJSON("preferences_event_list", response.body());
            }
        } catch (Exception e) {
            return buildErrorResponse(e);
        }
        return new UseCaseResponse<>(response.body());
    }

    /**
     * Logs the exception as a warning and returns an error with a null message; the offline branch
     * passes a fresh Exception only so there is something to log.
     */
    public final UseCaseResponse<CoachReasonOpenCloseResponse> buildErrorResponse(Exception exception) {
        LogcatWritter.getInstance()
                .warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("GetCoachMatronaReasonCloseUseCase")
                        .addThrowable(exception));
        return new UseCaseResponse<>(new GetCoachReasonOpenError());
    }
}
