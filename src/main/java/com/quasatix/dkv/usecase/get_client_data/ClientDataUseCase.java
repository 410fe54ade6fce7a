/*
 * Loads the client's data through OnlineAppointmentsProvider and wraps the body or a
 * ClientDataError in a UseCaseResponse. The request uses the client id from app resources and the
 * stored bearer token. setActivity must be called before call, because the activity supplies both
 * the string resource and the application whose logout timer is rescheduled after each request
 * that returns. Status 401 becomes "401", a non-"OK" result carries the server message, and any
 * exception becomes "10000".
 */
package com.quasatix.dkv.usecase.get_client_data;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.provider.OnlineAppointmentsProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class ClientDataUseCase implements UseCase<UseCaseResponse<ClientDataResponse>> {
    public final OnlineAppointmentsProvider onlineAppointmentsProvider;
    /**
     * Set through setActivity; while it is null, call throws on its first access and returns the
     * "10000" error.
     */
    public Activity activity;

    public ClientDataUseCase(OnlineAppointmentsProvider onlineAppointmentsProvider) {
        this.onlineAppointmentsProvider = onlineAppointmentsProvider;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    @Override
    public UseCaseResponse<ClientDataResponse> call() {
        Response<ClientDataResponse> response;
        try {
            response = onlineAppointmentsProvider.getClientData(activity.getString(R.string.clientId), Utils.getBearerToken());
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED){
                return new UseCaseResponse<>(new ClientDataError("401"));
            }
            if (!response.body().getResult().equals("OK"))
                return new UseCaseResponse<>(new ClientDataError(response.body().getReturnValue().getMessage()));

        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
        return new UseCaseResponse<>(response.body());
    }

    public final UseCaseResponse<ClientDataResponse> buildErrorResponse(Exception exception, String message) {
        LogcatWritter.getInstance()
                .warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("AvailableCoachUseCase")
                        .addThrowable(exception));
        return new UseCaseResponse<>(new ClientDataError(message));
    }
}
