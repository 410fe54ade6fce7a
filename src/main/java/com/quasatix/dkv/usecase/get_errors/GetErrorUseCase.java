/*
 * Checks the status before the body: a 401 yields an error without a code, while any other
 * unsuccessful status or any exception yields "10000". Only a successful body is cached and
 * returned, and the app's logout timer restarts after every completed request, whatever its
 * status.
 */
package com.quasatix.dkv.usecase.get_errors;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.api.provider.SplashProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

/**
 * Fetches the error list for timestamp (sent as DATA-TIMESTAMP) and caches it under
 * "preferences_errors". setParams must run
 * first.
 */
public class GetErrorUseCase implements UseCase<UseCaseResponse<ErrorResponse>>
{
    public SplashProvider splashProvider;
    public Activity activity;
    public long timestamp;

    public GetErrorUseCase(SplashProvider splashProvider)
    {
        this.splashProvider = splashProvider;
    }

    /**
     * Logs the exception under a fixed tag and wraps the code; the only caller passes "10000".
     */
    public final UseCaseResponse<ErrorResponse> handleError(Exception e, String code)
    {
        LogcatWritter.getInstance().warning(
                new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("ErrorsUseCase")
                        .addThrowable(e)
        );

        return new UseCaseResponse<>(new GetErrorsError(code));
    }

    public void setParams(Activity activity, long timestamp)
    {
        this.activity = activity;
        this.timestamp = timestamp;
    }

    @Override
    public UseCaseResponse<ErrorResponse> call()
    {
        Response<ErrorResponse> response;
        try
        {
            // An unset activity throws here, and the catch reports it as "10000".
            response = this.splashProvider.getError(activity.getString(R.string.clientId), Utils.getBearerToken(), timestamp);

            DkvApp app = (DkvApp) activity.getApplication();
            // Restarted before the status checks, so even an unauthorized reply counts as
            // activity.
            app.scheduleLogoutTimer();

            // 401 is tested before isSuccessful so that an unauthorized reply gets its own error,
            // distinct from the other failed statuses.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                return new UseCaseResponse<>(new GetErrorsError());
            }

            if (!response.isSuccessful())
            {
                return new UseCaseResponse<>(new GetErrorsError("10000"));
            }

            // The body of a successful response is cached and returned. Its content is not
            // inspected.
            PreferenceManager.getInstance().setJSON("preferences_errors", response.body());
        }
        catch (Exception e)
        {
            return handleError(e, "10000");
        }

        // Reached only when the try block completes, so the response here is always assigned and
        // successful.
        return new UseCaseResponse<>(response.body());
    }
}
