/*
 * Sends a support email request and maps the reply to a use-case response. setParams must be
 * called first, because call reads the activity and the request it sets. call has no try/catch, so
 * a network or other exception propagates to the caller instead of becoming a SendEmailDataError.
 */
package com.quasatix.dkv.usecase.send_emaildata;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.EmailRequest;
import com.quasatix.dkv.api.entity.EmailResponse;
import com.quasatix.dkv.api.provider.SupportProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class SendEmailDataUseCase implements UseCase<UseCaseResponse<EmailResponse>> {

    public final SupportProvider provider;

    public EmailRequest request;
    public Activity activity;

    public SendEmailDataUseCase(SupportProvider provider) {
        this.provider = provider;
    }

    public void setParams(Activity activity, EmailRequest request) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public UseCaseResponse<EmailResponse> call() {
        Response<EmailResponse> response;

        response = provider.sendEmail(activity.getString(R.string.clientId), Utils.getBearerToken(), request);
        ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

        // The body is read once up front; Retrofit returns null here for non-2xx replies.
        EmailResponse emailResponse = response.body();

        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return new UseCaseResponse<>(new SendEmailDataError("401"));
        } else if (emailResponse == null) {
            // A non-401 reply without a body reports its HTTP status as the message; for example,
            // a 500 gives "500".
            return new UseCaseResponse<>(new SendEmailDataError(String.valueOf(response.code())));
        } else if (!emailResponse.getResult().equals("OK")) {
            // The server's message becomes the error text when the result is not "OK".
            return new UseCaseResponse<>(new SendEmailDataError(emailResponse.getReturnValue().getMessage()));
        }

        return new UseCaseResponse<>(emailResponse);
    }
}
