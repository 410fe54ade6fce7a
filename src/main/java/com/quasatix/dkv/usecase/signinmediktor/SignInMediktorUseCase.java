/*
 * Sends one sign-in request through the provider, with the client id from string resources and the
 * current bearer token, and wraps the outcome in a use-case response. setActivity must be called
 * before call(), because the activity supplies both that resource string and the application
 * object whose logout timer is rescheduled after each reply. A 401 status, a result other than
 * "OK", or any thrown exception becomes an error response. Any other reply returns its body.
 */
package com.quasatix.dkv.usecase.signinmediktor;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.provider.MediktorProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class SignInMediktorUseCase implements UseCase<UseCaseResponse<MediktorResponse>> {

    public final MediktorProvider mediktorProvider;
    public Activity activity;

    public SignInMediktorUseCase(MediktorProvider mediktorProvider) {
        this.mediktorProvider = mediktorProvider;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public UseCaseResponse<MediktorResponse> call() {
        Response<MediktorResponse> response;
        try {
            response = mediktorProvider.signIn(activity.getString(R.string.clientId), Utils.getBearerToken());
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new SignInMediktorError());
            }
            // Only this case passes the server's return-value message on; the 401 and exception
            // errors are built with a null message.
            if (!response.body().getResult().equals("OK"))
                return new UseCaseResponse<>(new SignInMediktorError(response.body().getReturnValue().getMessage()));
        } catch (Exception ex) {
            LogcatWritter.getInstance().warning(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage(SignInMediktorUseCase.class.getSimpleName())
                    .addThrowable(ex));
            return new UseCaseResponse<>(new SignInMediktorError());
        }

        return new UseCaseResponse<>(response.body());
    }
}
