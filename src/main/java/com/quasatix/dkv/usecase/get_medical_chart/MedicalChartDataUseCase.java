/*
 * Runs a single medical-chart query whose only variable input is a search filter string, and wraps
 * the body or a MedicalChartDataError in a UseCaseResponse. setRequestParams provides the activity
 * and the filter before call(). The remaining query arguments are constants, so each call issues
 * the same request apart from the filter. No connectivity test is made, so network failures
 * surface as exceptions and become "10000".
 */
package com.quasatix.dkv.usecase.get_medical_chart;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.api.provider.MedicalChartProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class MedicalChartDataUseCase implements UseCase<UseCaseResponse<MedicalChartListResponse>> {

    public final MedicalChartProvider medicalChartProvider;
    public Activity activity;
    public String searchFilter;

    public MedicalChartDataUseCase(MedicalChartProvider medicalChartProvider) {
        this.medicalChartProvider = medicalChartProvider;
    }

    public final UseCaseResponse<MedicalChartListResponse> buildErrorResponse(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("MedicalChartDataUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new MedicalChartDataError(message));
    }

    public void setRequestParams(Activity activity, String searchFilter) {
        this.activity = activity;
        this.searchFilter = searchFilter;
    }

    @Override
    public UseCaseResponse<MedicalChartListResponse> call() {
        try {

            // Calls the same provider method as MedicalChartListUseCase. The page and size
            // positions get 1 and 1000, searchFilter fills the position that call gives the client
            // networks, and the later filters are fixed constants or null.
            Response<MedicalChartListResponse> response = medicalChartProvider.getMedicalChart(activity.getString(R.string.clientId),
                    Utils.getBearerToken(), 1, 1000, searchFilter, null,
                    null, 3, 1, null, null, null, null, false);

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            // 401 is tested before body() is read, since Retrofit returns a null body for
            // unsuccessful codes. Other error codes throw on getResult and end in the catch.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new MedicalChartDataError());
            } else if (!response.body().getResult().equals("OK")) {
                // Carries the server's message when the result text is not "OK".
                return new UseCaseResponse<>(new MedicalChartDataError(response.body().getReturnValue().getMessage()));
            }

            return new UseCaseResponse<>(response.body());
        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
    }

}
