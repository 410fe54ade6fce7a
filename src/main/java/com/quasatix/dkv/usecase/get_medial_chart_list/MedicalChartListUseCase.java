/*
 * Queries the medical chart through MedicalChartProvider using the paging and search filters held
 * in an OnlineAppointmentInfo, and wraps the body or a MedicalChartListError in a UseCaseResponse.
 * setRequestParams supplies the activity and the filter object that call() reads. Unlike a
 * check-first flow, the request is sent without a connectivity test, so an offline failure arrives
 * as an exception and becomes "10000". Replies are classified in order: 401, a result that is not
 * "OK", then success.
 */
package com.quasatix.dkv.usecase.get_medial_chart_list;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.api.provider.MedicalChartProvider;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.get_specialities.SpecialitiesDataError;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class MedicalChartListUseCase implements UseCase<UseCaseResponse<MedicalChartListResponse>> {

    public final MedicalChartProvider medicalChartProvider;
    public Activity activity;
    /**
     * Source of every filter value sent. Its client data and speciality are dereferenced, so a
     * null in either throws inside call() and yields the "10000" error.
     */
    public OnlineAppointmentInfo appointmentInfo;

    public MedicalChartListUseCase(MedicalChartProvider medicalChartProvider) {
        this.medicalChartProvider = medicalChartProvider;
    }

    public final UseCaseResponse<MedicalChartListResponse> buildErrorResponse(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("MedicalChartListUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new MedicalChartListError(message));
    }

    /**
     * Both values must be set before call(); a null activity fails at the first getString and is
     * reported as "10000".
     */
    public void setRequestParams(Activity activity, OnlineAppointmentInfo appointmentInfo) {
        this.activity = activity;
        this.appointmentInfo = appointmentInfo;
    }

    @Override
    public UseCaseResponse<MedicalChartListResponse> call() {
        try {

            // The argument in the eighth filter position is always null here, and the speciality
            // is sent only as its id.
            Response<MedicalChartListResponse> response = medicalChartProvider.getMedicalChart(activity.getString(R.string.clientId),
                    Utils.getBearerToken(), appointmentInfo.getPage(), appointmentInfo.getSize(),
                    appointmentInfo.getClienData().getNetworks(),
                    appointmentInfo.getProvince(), appointmentInfo.getLocality(), appointmentInfo.getCitaOnline(), appointmentInfo.getEvisit(),
                    null, appointmentInfo.getSpeciality().getId(), appointmentInfo.getDoctorName(), appointmentInfo.getClinicName(),
                    appointmentInfo.isRecommendedEvisit());

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
            // Checked before the body is used, because Retrofit leaves body() null for
            // unsuccessful codes. A 401 produces an error with a null message.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new MedicalChartListError());
            } else if (!response.body().getResult().equals("OK")) {
                return new UseCaseResponse<>(new MedicalChartListError(response.body().getReturnValue().getMessage()));
            }

            // response.body() is read again here; the same body object that passed the "OK" test
            // is wrapped.
            return new UseCaseResponse<>(response.body());
        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
    }

}
