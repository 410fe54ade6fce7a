/*
 * Fetches one page of specialities through OnlineAppointmentsProvider and returns either the
 * response body or a SpecialitiesDataError, wrapped in a UseCaseResponse. setParams must be called
 * before call(), because call() reads the activity, page and page size fields. Failures map to
 * three codes: "401" for an HTTP unauthorized reply, the server's own message when the result is
 * not "OK", and "10000" for any thrown exception.
 */
package com.quasatix.dkv.usecase.get_specialities;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.api.provider.OnlineAppointmentsProvider;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class SpecialitiesDataUseCase implements UseCase<UseCaseResponse<SpecialitiesResponse>> {
    public final OnlineAppointmentsProvider provider;
    public Activity activity;
    /**
     * Page index and page size go to the provider unchanged; no range check is made here.
     */
    public int page, pageSize;

    public SpecialitiesDataUseCase(OnlineAppointmentsProvider provider){
        this.provider = provider;
    }

    public final UseCaseResponse<SpecialitiesResponse> handleError(Exception exception, String message){
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("MedicalChartDataUseCase")
                .addThrowable(exception)
        );
        return new UseCaseResponse<>( new SpecialitiesDataError(message));
    }

    public void setParams(Activity activity, int page, int pageSize){
        this.activity = activity;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public UseCaseResponse<SpecialitiesResponse> call() {
        Response<SpecialitiesResponse> respuesta;
        try{
            // The client id comes from the app's string resources, so a null activity throws here
            // and ends in the "10000" branch.
            respuesta = provider.getSpecialities(activity.getString(R.string.clientId),page,pageSize);
            ((DkvApp)activity.getApplication()).scheduleLogoutTimer();
            // The logout timer is rescheduled before the status checks, so even a 401 or a non-OK
            // reply resets it. When body() is null, as Retrofit gives for non-2xx codes other than
            // 401, getResult() throws and the catch returns "10000".
            if(respuesta.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new SpecialitiesDataError("401"));
            else if(!respuesta.body().getResult().equals("OK"))
                return new UseCaseResponse<>(new SpecialitiesDataError(respuesta.body().getReturnValue().getMessage()));
        }catch (Exception exception){
            return handleError(exception, "10000");
        }
        return new UseCaseResponse<>(respuesta.body());
    }
}
