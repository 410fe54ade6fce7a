/*
 * Fetches a coach's close reasons through CoachProvider and wraps the body or a
 * GetCoachReasonCloseError in a UseCaseResponse. setParams must supply the coach id and the
 * Context before call, since the Context drives the network check that returns a message-less
 * error when offline. The token is sent without its "Bearer " prefix, and a non-"OK" result
 * carries the server message. An "OK" body is cached under "preferences_event_list", the key the
 * open-case and open-reasons use cases also write.
 */
package com.quasatix.dkv.usecase.get_coach_reason_close;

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

public class GetCoachReasonCloseUseCase implements UseCase<UseCaseResponse<CoachReasonOpenCloseResponse>>
{

    public final CoachProvider coachProvider;
    public Context context;
    public String coachId;

    public GetCoachReasonCloseUseCase(CoachProvider coachProvider) {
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
        CoachReasonOpenCloseResponse coachReasonOpenCloseResponse;
        try {
            response = coachProvider.getCloseReasons(coachId, Utils.getBearerToken().replace("Bearer ",""));
            coachReasonOpenCloseResponse = response.body();
            // A 401 here yields an error with the message "401", as in the sibling use
            // cases.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                return new UseCaseResponse<>(new GetCoachReasonCloseError("401"));
            }
            // There is no null-body guard here, so a missing body throws and ends in the
            // message-less error from buildErrorResponse.
            if (!coachReasonOpenCloseResponse.getResult().equals("OK"))
                return new UseCaseResponse<>(new GetCoachReasonCloseError(coachReasonOpenCloseResponse.getReturnValue().getMessage()));
            else{
                PreferenceManager.getInstance().setJSON("preferences_event_list", coachReasonOpenCloseResponse);
            }
        } catch (Exception e) {
            return buildErrorResponse(e);
        }
        return new UseCaseResponse<>(coachReasonOpenCloseResponse);
    }

    /**
     * Logs the exception at warning level with a fixed tag and returns an error whose message is
     * null, so the message does not tell an offline case from a failed request.
     */
    public final UseCaseResponse<CoachReasonOpenCloseResponse> buildErrorResponse(Exception exception) {
        LogcatWritter.getInstance()
                .warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("GetCoachMatronaReasonCloseUseCase")
                        .addThrowable(exception));
        return new UseCaseResponse<>(new GetCoachReasonCloseError());
    }
}
