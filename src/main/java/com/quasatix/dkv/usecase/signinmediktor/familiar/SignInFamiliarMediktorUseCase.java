/*
 * Sends a sign-in request that also carries the key given to setActivityAndFamiliarId, along with
 * the client id resource and current bearer token, and wraps the reply in a use-case response. The
 * setter must run before call(), since the activity supplies the resource string and the
 * application whose logout timer is rescheduled once a reply arrives. Thrown exceptions are logged
 * as warnings and, like rejected replies, yield an error that carries no message.
 */
package com.quasatix.dkv.usecase.signinmediktor.familiar;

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

import retrofit2.Response;

public class SignInFamiliarMediktorUseCase implements UseCase<UseCaseResponse<MediktorResponse>> {

    public final MediktorProvider mediktorProvider;
    public Activity activity;
    public String familiarId;

    public SignInFamiliarMediktorUseCase(MediktorProvider mediktorProvider) {
        this.mediktorProvider = mediktorProvider;
    }

    public void setActivityAndFamiliarId(Activity activity, String familiarId) {
        this.activity = activity;
        this.familiarId = familiarId;
    }

    @Override
    public UseCaseResponse<MediktorResponse> call() {
        Response<MediktorResponse> response;
        try {
            response = mediktorProvider.signInWithKey(activity.getString(R.string.clientId), Utils.getBearerToken(), familiarId);
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
            // The order of checks matters: the status and null tests run first, so getResult is
            // read only from a present body, and "OK".equals also tolerates a null result.
            if (!response.isSuccessful() || response.body() == null || !"OK".equals(response.body().getResult())) {
                return new UseCaseResponse<>(new SignInFamiliarMediktorError());
            }
        } catch (Exception ex) {
            LogcatWritter.getInstance().warning(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage(SignInFamiliarMediktorUseCase.class.getSimpleName())
                    .addThrowable(ex));
            return new UseCaseResponse<>(new SignInFamiliarMediktorError());
        }

        // An error status, a missing body or a result other than "OK" counts as failure; any other
        // reply returns its body unchanged.
        return new UseCaseResponse<>(response.body());
    }
}
