/*
 * Loads the family data, online from the provider or offline from a locally cached copy.
 * setActivity must run before call. Each OK online fetch overwrites the cache under
 * preferences_family, the same key the offline branch reads, so offline callers get the last OK
 * response. Errors come back as FamilyDataError: no message on HTTP 401, the server's message on a
 * non-OK result, 6000 when the cached JSON cannot be parsed, and 10000 for any exception during
 * the request.
 */
package com.quasatix.dkv.usecase.get_family;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class FamilyDataUseCase implements UseCase<UseCaseResponse<FamilyResponse>> {

    public final FamilyProvider provider;
    public Activity activity;

    public FamilyDataUseCase(FamilyProvider provider) {
        this.provider = provider;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public UseCaseResponse<FamilyResponse> call() {
        FamilyResponse responseInJson;
        FamilyResponse response;

        if (!Utils.isNetworkAvailable(activity)) {
            try {
                // Offline, whatever was last cached is returned as a success without contacting
                // the server.
                responseInJson = PreferenceManager.getInstance().getJSON("preferences_family", FamilyResponse.class);
                return new UseCaseResponse<>(responseInJson);
            } catch (PreferenceJsonParseException e) {
                return handleError(e, "6000");
            }

        } else {
            try {
                Response<FamilyResponse> httpResponse = provider.getFamily(activity.getString(R.string.clientId), Utils.getBearerToken());
                ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
                response = httpResponse.body();
                // Tested before body is dereferenced, because Retrofit gives a null body for
                // non-2xx codes.
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    return new UseCaseResponse<>(new FamilyDataError());
                }
                // Only an OK result is cached, so a server-side failure leaves the previous cached
                // copy in place.
                if (response.getResult().equals("OK")) {
                    PreferenceManager.getInstance().setJSON("preferences_family", response);
                } else {
                    return new UseCaseResponse<>(new FamilyDataError(response.getReturnValue().getMessage()));
                }
                return new UseCaseResponse<>(response);
            } catch (Exception e) {
                return handleError(e, "10000");
            }
        }
    }

    /**
     * Logs the exception as a warning and returns an error whose message is the given code.
     */
    public final UseCaseResponse<FamilyResponse> handleError(Exception ex, String apiError) {
        LogcatWritter.getInstance()
                .warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("FamilyDataUseCase")
                        .addThrowable(ex));
        return new UseCaseResponse<>(new FamilyDataError(apiError));
    }
}
