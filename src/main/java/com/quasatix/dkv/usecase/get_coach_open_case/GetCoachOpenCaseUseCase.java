/*
 * Retrieves a coach's open cases through CoachProvider and caches a successful body in preferences
 * under "preferences_event_list". setParams must run before call to supply the coach id and the
 * Context used for the network check. call returns early with a message-less error when offline,
 * then sends the token without its "Bearer " prefix. It maps 401 to "401", a non-"OK" result to
 * the server message, a null body to a fixed message, and exceptions to a message-less error after
 * logging.
 */
package com.quasatix.dkv.usecase.get_coach_open_case;

import android.content.Context;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class GetCoachOpenCaseUseCase implements UseCase<UseCaseResponse<OpenListCaseResponse>> {
    public final CoachProvider coachProvider;
    public Context context;
    public String coachId;

    public GetCoachOpenCaseUseCase(CoachProvider coachProvider) {
        this.coachProvider = coachProvider;
    }

    public void setParams(String coachId, Context context) {
        this.context = context;
        this.coachId = coachId;
    }

    @Override
    public UseCaseResponse<OpenListCaseResponse> call() {

        if (!Utils.isNetworkAvailable(context)) {
            return buildErrorResponse(new Exception());
        }
        Response<OpenListCaseResponse> response;
        OpenListCaseResponse openListCaseResponse;
        try {
            // Stripping the prefix sends only the token part, so "Bearer abc" becomes "abc".
            response = coachProvider.getOpenCases(coachId, Utils.getBearerToken().replace("Bearer ", ""));
            openListCaseResponse = response.body();
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new GetCoachOpenCaseError("401"));
            }
            // The null check lets a missing body fall through to the fixed-message branch below
            // instead of throwing here.
            if (openListCaseResponse != null && !openListCaseResponse.getResult().equals("OK"))
                return new UseCaseResponse<>(new GetCoachOpenCaseError(openListCaseResponse.getReturnValue().getMessage()));
            if (openListCaseResponse == null){
                return new UseCaseResponse<>(new GetCoachOpenCaseError("Ha ocurrido un error"));
            }else{
                // Only an "OK" body reaches this write, so the cache holds the last successful
                // result; the reason use cases write to the same key.
                PreferenceManager.getInstance().setJSON("preferences_event_list", openListCaseResponse);
            }

        } catch (Exception e) {
            return buildErrorResponse(e);
        }
        return new UseCaseResponse<>(openListCaseResponse);
    }

    public final UseCaseResponse<OpenListCaseResponse> buildErrorResponse(Exception exception) {
        LogcatWritter.getInstance()
                .warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("GetCoachMatronaReasonCloseUseCase")
                        .addThrowable(exception));
        return new UseCaseResponse<>(new GetCoachOpenCaseError());
    }
}
