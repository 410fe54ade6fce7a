/*
 * Queries appointment availability through AppointmentProvider using the fields of an
 * AppointmentAvailibilityInfo, and returns the response body or an AppointmentAvailibilityError in
 * a UseCaseResponse. setParams must set the activity and info before call(). The activity provides
 * the client id string and the DkvApp whose logout timer is rescheduled after the request. The
 * info supplies center, professional, speciality, provider flag, request date, act code and number
 * of days, in that argument order. Results map to "401" for unauthorized, the body's return-value
 * message when result is not "OK", and "10000" for any exception.
 */
package com.quasatix.dkv.usecase.get_appointment_availibility;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.entity.AppointmentAvailibilityInfo;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class AppointmentAvailibilityUseCase implements UseCase<UseCaseResponse<AppointmentGetAvailabilityResponse>> {

    public final AppointmentProvider provider;
    public Activity activity;
    public AppointmentAvailibilityInfo info;

    public AppointmentAvailibilityUseCase(AppointmentProvider provider) {
        this.provider = provider;
    }

    @Override
    public UseCaseResponse<AppointmentGetAvailabilityResponse> call() {
        try{
            // The arguments are positional, so their order here must match the provider method's
            // parameter order; a null info throws and becomes "10000".
            Response<AppointmentGetAvailabilityResponse> response =  provider.getAvailability(activity.getString(R.string.clientId), Utils.getBearerToken(),
                    info.getIdCenter(),
                    info.getIdProfessional(),
                    info.getIdSpeciality(),
                    info.isRequestAppointmentsProvider(),
                    info.getDateRequest(),
                    info.getActCode(),
                    info.getNumDays());
            ((DkvApp)activity.getApplication()).scheduleLogoutTimer();

            // This is checked first because Retrofit gives a 401 response no body, so reading the
            // body first would throw.
            if(response.code()==HttpURLConnection.HTTP_UNAUTHORIZED){
                return new UseCaseResponse<>(new AppointmentAvailibilityError("401"));
            } else if (!response.body().getResult().equals("OK")) {
                return new UseCaseResponse<>(new AppointmentAvailibilityError(response.body().getReturnValue().getMessage()));
            }
            return new UseCaseResponse<>(response.body());
        } catch (Exception e){
            return handleError(e, "10000");
        }
    }

    public final UseCaseResponse<AppointmentGetAvailabilityResponse> handleError(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder().
                addShowThreadHeader(false).addMessage("AppointmentAvailibilityUseCase").addThrowable(e));
        return new UseCaseResponse<>(new AppointmentAvailibilityError(message));
    }

    public void setParams (Activity activity, AppointmentAvailibilityInfo info) {
        this.activity = activity;
        this.info = info;
    }
}
