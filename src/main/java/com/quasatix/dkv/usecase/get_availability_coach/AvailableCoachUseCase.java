/*
 * Fetches the list of available coaches through CoachProvider and wraps the outcome in a
 * UseCaseResponse that holds either the response body or an AvailableCoachError. Each invocation
 * of call runs the request once. It maps HTTP 401 to the message "401", a non-"OK" result to the
 * server's own message, and any thrown exception to "10000" after logging it.
 */
package com.quasatix.dkv.usecase.get_availability_coach;

import android.content.Context;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.api.provider.CoachProvider;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class AvailableCoachUseCase implements UseCase<UseCaseResponse<AvailableCoachResponse>> {
    public final CoachProvider coachProvider;

    public AvailableCoachUseCase(CoachProvider coachProvider) {
        this.coachProvider = coachProvider;
    }

    public void setContext(Context context) {

    }

    @Override
    public UseCaseResponse<AvailableCoachResponse> call() {
        Response<AvailableCoachResponse> response;
        try {
            response = coachProvider.getAvailableCoaches();

            // The 401 check comes before the body is read, so an unauthorized reply is reported by
            // its status alone.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new AvailableCoachError("401"));
            }

            // A null body makes this line throw, and the catch then returns the "10000" error
            // instead.
            if (!response.body().getResult().equals("OK"))
                return new UseCaseResponse<>(new AvailableCoachError(response.body().getReturnValue().getMessage()));

        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
        return new UseCaseResponse<>(response.body());
    }

    public final UseCaseResponse<AvailableCoachResponse> buildErrorResponse(Exception exception, String message) {
        LogcatWritter.getInstance()
                .warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("AvailableCoachUseCase")
                        .addThrowable(exception));
        return new UseCaseResponse<>(new AvailableCoachError(message));
    }
}
