/*
 * Sends a consent acceptance to the consent provider and turns the HTTP reply into a boolean
 * use-case response or an AcceptConsentError. prepare must run before call, because call reads the
 * stored activity for the client id string and the application, and sends the request built in
 * prepare. Any reply, failed ones included, also reschedules the app's logout timer.
 */
package com.quasatix.dkv.usecase.accept_consent;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiConsentRequest;
import com.quasatix.dkv.api.provider.ConsentProvider;
import com.quasatix.dkv.entity.ConsentData;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

/**
 * UseCase encargado de aceptar un consentimiento
 */
public class AcceptConsentUseCase implements UseCase<UseCaseResponse<Boolean>> {

    public final ConsentProvider consentProvider;

    public Activity activity;
    public ApiConsentRequest consentRequest;

    public AcceptConsentUseCase(final ConsentProvider consentProvider) {
        this.consentProvider = consentProvider;
    }

    /**
     * Copies version, text and acquiescence type into the request body, so a null consentData
     * throws here rather than in call.
     */
    public void prepare(final Activity activity, final ConsentData consentData) {
        this.activity = activity;
        this.consentRequest = new ApiConsentRequest(consentData.getVersion(), consentData.getText(), consentData.getAcquiescence_type());
    }

    @Override
    public UseCaseResponse<Boolean> call() {
        try {
            Response<?> response = consentProvider.updateConsent(activity.getString(R.string.clientId),
                    Utils.getBearerToken(), consentRequest);

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            // The logout timer above is rescheduled for every reply, 401 included; a 401 gives the
            // error code "401" rather than false.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new AcceptConsentError("401"));

            // Any other status counts as accepted exactly when Retrofit parsed a body, so a
            // non-2xx reply with no body gives false, not an error.
            return new UseCaseResponse<>(response.body() != null);

        } catch (final Exception e) {
            LogcatWritter.getInstance().warning(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage("AcceptConsentUseCase")
                    .addThrowable(e));
            // Network or parsing failures, and a null activity, end here as an error whose code is
            // null.
            return new UseCaseResponse<>(new AcceptConsentError());
        }
    }
}
