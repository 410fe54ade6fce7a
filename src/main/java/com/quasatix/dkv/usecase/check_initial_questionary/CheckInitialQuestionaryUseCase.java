/*
 * Asks the splash provider about the initial questionnaire, sending the bearer token and client
 * id, and returns the parsed reply or a CheckInitialQuestionaryError. setContext must be called
 * before call. call first checks connectivity and fails without a request when offline. The reply
 * then fails on 401, on a result other than "OK", or on any exception, the last logged by
 * buildErrorResponse.
 */
package com.quasatix.dkv.usecase.check_initial_questionary;

import android.content.Context;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CheckInitialQuestionaryResponse;
import com.quasatix.dkv.api.provider.SplashProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class CheckInitialQuestionaryUseCase implements UseCase<UseCaseResponse<CheckInitialQuestionaryResponse>> {

    public final SplashProvider splashProvider;

    public Context context;

    public CheckInitialQuestionaryUseCase(SplashProvider splashProvider) {
        this.splashProvider = splashProvider;
    }

    public final UseCaseResponse<CheckInitialQuestionaryResponse> buildErrorResponse(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("CheckInitialQuestionary")
                .addThrowable(e));

        return new UseCaseResponse<>(new CheckInitialQuestionaryError(message));
    }

    public void setContext(Context context){
        this.context = context;
    }

    @Override
    public UseCaseResponse<CheckInitialQuestionaryResponse> call() {

        // Offline is reported through buildErrorResponse with a fresh SocketTimeoutException, so
        // it is logged like a real timeout.
        if (!Utils.isNetworkAvailable(context)) {
            return buildErrorResponse(new SocketTimeoutException(), "10000");
        }

        try {
            Response<CheckInitialQuestionaryResponse> response = splashProvider.checkInitialQuestionary(
                    Utils.getBearerToken(), context.getString(R.string.clientId));

            // The body is read before the status check; a null body on a non-401 failure makes
            // getResult throw, ending as "10000".
            CheckInitialQuestionaryResponse questionaryResponse = response.body();

            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new CheckInitialQuestionaryError("401"));


            // A server-side failure passes the return value's message on, though the error type
            // keeps none of it.
            if (!questionaryResponse.getResult().equals("OK"))
                return new UseCaseResponse<>(new CheckInitialQuestionaryError(questionaryResponse.getReturnValue().getMessage()));

            return new UseCaseResponse<>(questionaryResponse);
        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
    }
}
