/*
 * Downloads the province and locality data through SplashProvider, then stores a successful body
 * in PreferenceManager under "preferences_provinces_localities" before returning it. setActivity
 * must run first, because call() needs the activity for the client id and the application. The
 * request sends only the client id, with no bearer token. A 401 or a result other than "OK" gives
 * an error with no message, and any exception gives "10000".
 */
package com.quasatix.dkv.usecase.get_provinces_localities;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.api.provider.SplashProvider;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class ProvincesLocalitiesDataUseCase implements UseCase<UseCaseResponse<ProvincesLocalitiesResponse>> {

    public final SplashProvider splashProvider;
    public Activity activity;

    public ProvincesLocalitiesDataUseCase(SplashProvider splashProvider) {
        this.splashProvider = splashProvider;
    }

    public final UseCaseResponse<ProvincesLocalitiesResponse> buildErrorResponse(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("ProvincesLocalitiesDataUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new ProvincesLocalitiesDataError(message));
    }

    /**
     * Only the activity is configurable; call() has no other input.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public UseCaseResponse<ProvincesLocalitiesResponse> call() {
        try {
            Response<ProvincesLocalitiesResponse> response = splashProvider.getProvincesLocalities(activity.getString(R.string.clientId));
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            // A null response fails this first test and reaches response.body() in the else
            // branch. That throws, and the catch returns "10000".
            if (response != null && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new ProvincesLocalitiesDataError());
            } else if (!response.body().getResult().equals("OK")) {
                return new UseCaseResponse<>(new ProvincesLocalitiesDataError());
            }

            // Cache the provinces and localities for later lookups
            PreferenceManager.getInstance().setJSON("preferences_provinces_localities", response.body());

            // The caching above runs only on the success path, so a failed load leaves any
            // previously stored value untouched.
            return new UseCaseResponse<>(response.body());
        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
    }

}
