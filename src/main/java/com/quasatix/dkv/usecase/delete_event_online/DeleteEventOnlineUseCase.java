/*
 * Deletes one appointment through the provider and wraps the outcome in a UseCaseResponse, either
 * the API body or a DeleteEventOnlineError. Callers set activity, event id and request with
 * setParams before call(). The activity supplies the client id string and the application whose
 * logout timer is rescheduled after each request returns. Error text is "401" for unauthorized,
 * the server's own message when result is not "OK", or "10000" for any exception.
 */
package com.quasatix.dkv.usecase.delete_event_online;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.AppointmentDeleteRequest;
import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class DeleteEventOnlineUseCase implements UseCase<UseCaseResponse<ApiGenericResponse>> {

    public final AppointmentProvider provider;
    public Integer eventId;
    public AppointmentDeleteRequest request;
    public Activity activity;

    public DeleteEventOnlineUseCase(AppointmentProvider provider) {
        this.provider = provider;
    }

    @Override
    public UseCaseResponse<ApiGenericResponse> call() {
        try{
            // eventId is unboxed here, so a null id, like a missing activity, throws inside the
            // try and ends as error "10000".
            Response<ApiGenericResponse> response =  provider.deleteAppointment(activity.getString(R.string.clientId), Utils.getBearerToken(), eventId.intValue(), request);
            ((DkvApp)activity.getApplication()).scheduleLogoutTimer();
            // This is checked before the body because Retrofit leaves body() null on non-2xx
            // codes, and reading it first would turn a 401 into "10000".
            if(response.code()==HttpURLConnection.HTTP_UNAUTHORIZED){
                return new UseCaseResponse<>(new DeleteEventOnlineError("401"));
            } else if (!response.body().getResult().equals("OK")) {
                return new UseCaseResponse<>(new DeleteEventOnlineError(response.body().getReturnValue().getMessage()));
            }
            return new UseCaseResponse<>(response.body());
        } catch (Exception e){
            return handleError(e, "10000");
        }
    }

    public final UseCaseResponse<ApiGenericResponse> handleError(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder().
                addShowThreadHeader(false).addMessage("EventDeletetUseCase").addThrowable(e));
        return new UseCaseResponse<>(new DeleteEventOnlineError(message));
    }

    public void setParams(Activity activity, Integer eventId, AppointmentDeleteRequest request) {
        this.activity = activity;
        this.eventId = eventId;
        this.request = request;
    }
}
