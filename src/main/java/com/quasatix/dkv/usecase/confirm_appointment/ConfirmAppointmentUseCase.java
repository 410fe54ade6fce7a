/*
 * Confirms one appointment through AppointmentProvider and turns the reply into a UseCaseResponse
 * holding either the response body or a ConfirmAppointmentError. Callers pass the activity,
 * appointment id and request to setParams before call(). call() runs the request synchronously. It
 * reports "401" for an unauthorized status, the server's message when the result is not "OK", and
 * "10000" for any exception.
 */
package com.quasatix.dkv.usecase.confirm_appointment;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.AppointmentConfirmRequest;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class ConfirmAppointmentUseCase implements UseCase<UseCaseResponse<AppointmentConfirmResponse>> {

    public Activity activity;
    public final AppointmentProvider provider;
    public Integer appointmentId;
    public AppointmentConfirmRequest request;

    public ConfirmAppointmentUseCase(AppointmentProvider provider) {
        this.provider = provider;
    }

    /**
     * Must run before call(), which reads all three fields; a null activity throws inside the try
     * and ends as "10000".
     */
    public void setParams(Activity activity, Integer appointmentId, AppointmentConfirmRequest request) {
        this.activity = activity;
        this.appointmentId = appointmentId;
        this.request = request;
    }

    @Override
    public UseCaseResponse<AppointmentConfirmResponse> call() {

        Response<AppointmentConfirmResponse> response;

        try {
            response = provider.confirmAppointment(activity.getString(R.string.clientId),
                    Utils.getBearerToken(),
                    appointmentId,
                    request);

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            // The status is checked before the body because Retrofit leaves the body null for
            // non-2xx statuses. Any other failing status makes the body read below throw and ends
            // as "10000".
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse(new ConfirmAppointmentError("401"));

            if (!response.body().getResult().equals("OK")) {
                return new UseCaseResponse(new ConfirmAppointmentError(response.body().getReturnValue().getMessage()));
            }

        } catch (Exception e) {
            return buildError(e, "10000");
        }
        return new UseCaseResponse<>(response.body());
    }

    /**
     * Logs the exception as a warning tagged with the class name, then wraps only the given code,
     * so callers never see the exception itself.
     */
    public final UseCaseResponse<AppointmentConfirmResponse> buildError(Exception e, String code) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("ConfirmAppointmentUseCase")
                .addThrowable(e));
        return new UseCaseResponse(new ConfirmAppointmentError(code));
    }
}
