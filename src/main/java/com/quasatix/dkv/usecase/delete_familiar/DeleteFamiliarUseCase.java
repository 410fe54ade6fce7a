/*
 * Deletes one familiar by id through FamilyProvider and returns either the response body or a
 * DeleteFamiliarDataError inside a UseCaseResponse. setParams must run before call(), since the
 * activity gives the client id string and the DkvApp whose logout timer is rescheduled once the
 * request returns, whatever its status. Unauthorized responses give "401", a result other than
 * "OK" gives the body's return-value message, and any exception gives "10000".
 */
package com.quasatix.dkv.usecase.delete_familiar;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.FamiliarDeleteResponse;
import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class DeleteFamiliarUseCase implements UseCase<UseCaseResponse<FamiliarDeleteResponse>> {

    public final FamilyProvider provider;
    public int familiarId;
    public Activity activity;

    public DeleteFamiliarUseCase(FamilyProvider provider) {
        this.provider = provider;
    }

    @Override
    public UseCaseResponse<FamiliarDeleteResponse> call() {
        try{
            Response<FamiliarDeleteResponse> response =  provider.deleteFamiliar(activity.getString(R.string.clientId), Utils.getBearerToken(), familiarId);
            ((DkvApp)activity.getApplication()).scheduleLogoutTimer();
            if(response.code()==HttpURLConnection.HTTP_UNAUTHORIZED){
                return new UseCaseResponse<>(new DeleteFamiliarDataError("401"));
            } else if (!response.body().getResult().equals("OK")) {
                return new UseCaseResponse<>(new DeleteFamiliarDataError(response.body().getReturnValue().getMessage()));
            }
            return new UseCaseResponse<>(response.body());
        } catch (Exception e){
            // Covers anything thrown above, including a null activity when setParams was skipped.
            return handleError(e, "10000");
        }
    }

    public final UseCaseResponse<FamiliarDeleteResponse> handleError(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder().
                addShowThreadHeader(false).addMessage("deleteFamiliarUseCase").addThrowable(e));
        return new UseCaseResponse<>(new DeleteFamiliarDataError(message));
    }

    public void setParams(Activity activity, int familiarId) {
        this.activity = activity;
        this.familiarId = familiarId;
    }
}
