/*
 * Loads the support data for a single request id through SupportProvider and wraps the body or a
 * PhoneMailSupportDataError in a UseCaseResponse. setRequestParams stores the activity and the id
 * that call() uses. call() returns at once when there is no network. Otherwise it sends the
 * request, reschedules the logout timer and classifies the reply as 401, "not OK" or success.
 * Because the error type stores nothing, each failure path yields an error with no detail.
 */
package com.quasatix.dkv.usecase.get_phone_mail_support;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.SupportResponse;
import com.quasatix.dkv.api.provider.SupportProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class PhoneMailSupportDataUseCase implements UseCase<UseCaseResponse<SupportResponse>> {

    public final SupportProvider supportProvider;
    public Activity activity;
    /**
     * Sent as the id of the support item to fetch; it defaults to 0 until setRequestParams sets
     * it.
     */
    public long requestId;

    public PhoneMailSupportDataUseCase(SupportProvider supportProvider) {
        this.supportProvider = supportProvider;
    }

    /**
     * Logs the throwable as a warning, then builds the error. The message argument does not
     * survive inside PhoneMailSupportDataError.
     */
    public final UseCaseResponse<SupportResponse> buildErrorResponse(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("PhoneMailSupportUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new PhoneMailSupportDataError(message));
    }

    public void setRequestParams(Activity activity, long requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public UseCaseResponse<SupportResponse> call() {
        // Outside the try, so this connectivity test runs first and an exception from it is not
        // caught here.
        if (!Utils.isNetworkAvailable(activity)) {
            return buildErrorResponse(new SocketTimeoutException(), "10000");
        }
        try {
            Response<SupportResponse> response = supportProvider.getSupport(activity.getString(R.string.clientId),
                    Utils.getBearerToken(), requestId);
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
            SupportResponse responseBody = response.body();
            // Tested before responseBody is dereferenced, because Retrofit's body() is null on a
            // 401. Other non-2xx codes throw at getResult and fall to the catch.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new PhoneMailSupportDataError("401"));
            } else if (!responseBody.getResult().equals("OK")) {
                return new UseCaseResponse<>(new PhoneMailSupportDataError(responseBody.getReturnValue().getMessage()));
            }
            return new UseCaseResponse<>(responseBody);
        } catch (Exception e){
            return buildErrorResponse(e, "10000");
        }

    }

}
