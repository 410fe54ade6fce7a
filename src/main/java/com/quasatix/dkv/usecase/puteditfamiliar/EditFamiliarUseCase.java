/*
 * Sends a family-member edit through the family provider and wraps the outcome in a use-case
 * response. setParams must run before call, because call reads the activity, family id and request
 * fields it sets. A 401 reply, a body whose result is not "OK", and any exception each become an
 * EditFamiliarDataError; otherwise the response body is returned. The app's logout timer is
 * scheduled once the request returns without throwing.
 */
package com.quasatix.dkv.usecase.puteditfamiliar;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.EditFamiliarRequest;
import com.quasatix.dkv.api.entity.EditFamiliarResponse;
import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class EditFamiliarUseCase implements UseCase<UseCaseResponse<EditFamiliarResponse>> {

    public final FamilyProvider provider;

    public EditFamiliarRequest request;
    public Activity activity;
    public int familyId;


    public EditFamiliarUseCase(FamilyProvider provider) {
        this.provider = provider;
    }

    /**
     * Logs the exception as a warning under a fixed message tag, then wraps the given code in an
     * EditFamiliarDataError.
     */
    public final UseCaseResponse<EditFamiliarResponse> buildErrorResponse(Exception e, String errorCode) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("CreateEventUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new EditFamiliarDataError(errorCode));
    }

    public void setParams(Activity activity, int familyId, EditFamiliarRequest request) {
        this.request = request;
        this.activity = activity;
        this.familyId = familyId;
    }

    @Override
    public UseCaseResponse<EditFamiliarResponse> call() {
        Response<EditFamiliarResponse> editFamiliarResponse;

        try {
            // The client id is read from the activity's string resources. An exception thrown here
            // skips the logout-timer scheduling on the next line.
            editFamiliarResponse = provider.editFamiliar(activity.getString(R.string.clientId), Utils.getBearerToken(), familyId, request);
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            if (editFamiliarResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new EditFamiliarDataError("401"));
            } else if (!editFamiliarResponse.body().getResult().equals("OK")) {
                return new UseCaseResponse<>(new EditFamiliarDataError(editFamiliarResponse.body().getReturnValue().getMessage()));
            }

        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
        // Reached only when the status is not 401 and the body's result equals "OK".
        return new UseCaseResponse<>(editFamiliarResponse.body());
    }
}
