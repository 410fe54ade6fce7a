/*
 * Creates a health diary event for one patient through HealthDiaryProvider.createEventByDate,
 * returning the body or a CreateEventDataError. setParams supplies the activity, patient id and
 * request and must come before call(). There is no network precheck, so an offline device is seen
 * only through whatever the provider throws, which becomes "10000". Results map as in the other
 * use cases: "401" for unauthorized, the server message for a non-"OK" result.
 */
package com.quasatix.dkv.usecase.create_event;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class CreateEventUseCase implements UseCase<UseCaseResponse<HealthDiaryEventCreateResponse>> {

    public final HealthDiaryProvider provider;
    public Activity activity;
    public HealthDiaryEventCreateRequest request;
    public String patientId;

    public CreateEventUseCase(HealthDiaryProvider provider) {
        this.provider = provider;
    }

    public void setParams(Activity activity, String patientId, HealthDiaryEventCreateRequest request) {
        this.request = request;
        this.activity = activity;
        this.patientId = patientId;
    }

    @Override
    public UseCaseResponse<HealthDiaryEventCreateResponse> call() {

        Response<HealthDiaryEventCreateResponse> response;

        try {
            response = provider.createEventByDate(activity.getString(R.string.clientId),
                    Utils.getBearerToken(),
                    patientId,
                    request);

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            // scheduleLogoutTimer is called right after the request returns and before this check,
            // so even an unauthorized reply triggers it.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse(new CreateEventDataError("401"));

            // The comparison with "OK" is exact and case-sensitive. Any other value returns the
            // server's returnValue message as the error text.
            if (!response.body().getResult().equals("OK")) {
                return new UseCaseResponse(new CreateEventDataError(response.body().getReturnValue().getMessage()));
            }

        } catch (Exception e) {
            return buildError(e, "10000");
        }
        return new UseCaseResponse<>(response.body());
    }

    /**
     * Logs the exception as a warning under the class name and returns only the code to the
     * caller.
     */
    public final UseCaseResponse<HealthDiaryEventCreateResponse> buildError(Exception e, String code) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("CreateEventUseCase")
                .addThrowable(e));
        return new UseCaseResponse(new CreateEventDataError(code));
    }
}
