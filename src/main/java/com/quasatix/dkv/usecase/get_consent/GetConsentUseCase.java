/*
 * Requests the user's consent data with the client id resource and the bearer token, restarts the
 * app's logout timer after each completed request, and wraps either the body or a GetConsentError
 * in a UseCaseResponse. An activity must be set first because it supplies both the string resource
 * and the application.
 */
package com.quasatix.dkv.usecase.get_consent;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.Api_ConsentResponse;
import com.quasatix.dkv.api.provider.ConsentProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class GetConsentUseCase implements UseCase<UseCaseResponse<Api_ConsentResponse>>
{
    public final ConsentProvider consentProvider;
    public Activity activity;

    public GetConsentUseCase(ConsentProvider consentProvider)
    {
        this.consentProvider = consentProvider;
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public UseCaseResponse<Api_ConsentResponse> call()
    {
        try
        {
            // Any exception here, including one from an unset activity, falls through to the catch
            // and yields an error with no code.
            Response<Api_ConsentResponse> response = consentProvider.getConsent(activity.getString(R.string.clientId), Utils.getBearerToken());
            DkvApp app = (DkvApp) activity.getApplication();
            app.scheduleLogoutTimer();

            // Only 401 is singled out; any other status returns the body as is, which Retrofit
            // leaves null for non-2xx responses.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                return new UseCaseResponse<>(new GetConsentError("401"));
            }

            return new UseCaseResponse<>(response.body());
        }
        catch (Exception e)
        {
            LogcatWritter.getInstance()
                    .warning(new LogInfo.Builder()
                            .addShowThreadHeader(false)
                            .addMessage("GetConsentUseCase")
                            .addThrowable(e));

            return new UseCaseResponse<>(new GetConsentError());
        }
    }

}
