/*
 * Fetches the app version check from the splash provider, sending only the client id, and returns
 * the parsed reply or a CheckVersionError. setContext must supply the context before call. The
 * flow checks connectivity first, then status 401, then a result of "OK", and any thrown exception
 * is logged and mapped to "10000".
 */
package com.quasatix.dkv.usecase.check_version;

import android.content.Context;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CheckVersionResponse;
import com.quasatix.dkv.api.provider.SplashProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class CheckVersionUseCase implements UseCase<UseCaseResponse<CheckVersionResponse>> {

    public final SplashProvider splashProvider;

    public Context context;

    public CheckVersionUseCase(SplashProvider splashProvider) {
        this.splashProvider = splashProvider;
    }

    public final UseCaseResponse<CheckVersionResponse> buildErrorResponse(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("CheckVersionUseCase")
                .addThrowable(e));

        return new UseCaseResponse<>(new CheckVersionError(message));
    }

    public void setContext(Context context){
        this.context = context;
    }

    @Override
    public UseCaseResponse<CheckVersionResponse> call() {

        // When offline no request is made; a new SocketTimeoutException is logged to mark the
        // cause.
        if (!Utils.isNetworkAvailable(context)) {
            return buildErrorResponse(new SocketTimeoutException(), "10000");
        }

        try {
            Response<CheckVersionResponse> response = splashProvider.getCheckVersion(context.getString(R.string.clientId));
            // If the body is null on a non-401 reply, getResult throws and the catch returns the
            // "10000" error.
            CheckVersionResponse updateAppResponse = response.body();

            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new CheckVersionError("401"));


            // Any result other than exactly "OK", case-sensitive, is a failure, and the return
            // value's message goes into the constructor.
            if (!updateAppResponse.getResult().equals("OK"))
                return new UseCaseResponse<>(new CheckVersionError(updateAppResponse.getReturnValue().getMessage()));

            return new UseCaseResponse<>(updateAppResponse);
        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
    }
}
