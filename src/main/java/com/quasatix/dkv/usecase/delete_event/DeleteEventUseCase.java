/*
 * Deletes a health diary event for a patient through HealthDiaryProvider.deleteEvent, returning
 * the delete response or a DeleteEventError. setParams supplies the activity, patient id, event id
 * and a request body, all sent with the call, and must run before call(). There is no network
 * precheck. Status 401 maps to "401", a non-"OK" result to the server message, and any exception
 * to "10000".
 */
package com.quasatix.dkv.usecase.delete_event;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.HealthDiaryEventDeleteRequest;
import com.quasatix.dkv.api.entity.HealthEventDeleteResponse;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class DeleteEventUseCase implements UseCase<UseCaseResponse<HealthEventDeleteResponse>> {

    public final HealthDiaryProvider provider;
    public Activity activity;
    public Integer eventId;
    public String patientId;
    /**
     * Sent as the request body alongside the event id in the path arguments.
     */
    public HealthDiaryEventDeleteRequest request;

    public DeleteEventUseCase(HealthDiaryProvider provider) {
        this.provider = provider;
    }

    public void setParams(Activity activity, String patientId, Integer eventId, HealthDiaryEventDeleteRequest request) {
        this.activity = activity;
        this.patientId = patientId;
        this.eventId = eventId;
        this.request = request;
    }

    @Override
    public UseCaseResponse<HealthEventDeleteResponse> call() {

        Response<HealthEventDeleteResponse> response;

        try {
            // Arguments go in the order client id, bearer token, patient id, event id, request. A
            // null eventId is passed as is to the provider.
            response = provider.deleteEvent(activity.getString(R.string.clientId),
                    Utils.getBearerToken(),
                    patientId,
                    eventId,
                    request);

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            // Checked before reading the body, since Retrofit's body is null for failing statuses.
            // A null body on other statuses throws below and ends as "10000".
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse(new DeleteEventError("401"));

            if (!response.body().getResult().equals("OK")) {
                return new UseCaseResponse(new DeleteEventError(response.body().getReturnValue().getMessage()));
            }

        } catch (Exception e) {
            return buildError(e, "10000");
        }
        return new UseCaseResponse<>(response.body());
    }

    /**
     * Warnings here are tagged with the literal text in addMessage, which differs from the class
     * name, so search logs for that exact string.
     */
    public final UseCaseResponse<HealthEventDeleteResponse> buildError(Exception e, String code) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("EventDeletetUseCase")
                .addThrowable(e));
        return new UseCaseResponse(new DeleteEventError(code));
    }
}
