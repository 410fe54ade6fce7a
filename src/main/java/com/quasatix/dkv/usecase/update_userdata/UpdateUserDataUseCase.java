/*
 * Sends the user request given to setActivityAndUserRequest to the provider's update call, with
 * the client id resource and current bearer token, and wraps the reply in a use-case response. The
 * setter must run before call(), as the activity provides the resource and the application whose
 * logout timer is rescheduled after a reply. Failures are told apart by the error's message: "401"
 * for an unauthorized status, the server's message for a result other than "OK", and the fixed
 * string "10000" for any thrown exception.
 */
package com.quasatix.dkv.usecase.update_userdata;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.entity.ApiUserRequest;
import com.quasatix.dkv.api.provider.UserProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class UpdateUserDataUseCase implements UseCase<UseCaseResponse<ApiGenericResponse>> {

    public final UserProvider userProvider;
    public Activity activity;
    public ApiUserRequest userRequest;

    public UpdateUserDataUseCase(UserProvider userProvider) {
        this.userProvider = userProvider;
    }

    public void setActivityAndUserRequest(Activity activity, ApiUserRequest userRequest) {
        this.activity = activity;
        this.userRequest = userRequest;
    }

    @Override
    public UseCaseResponse<ApiGenericResponse> call() {
        Response<ApiGenericResponse> response;
        try {
            response = userProvider.updateUser(activity.getString(R.string.clientId), Utils.getBearerToken(), userRequest);
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new Update_UserData_Error("401"));
            }
            if (!response.body().getResult().equals("OK"))
                return new UseCaseResponse<>(new Update_UserData_Error(response.body().getReturnValue().getMessage()));
        } catch (Exception ex) {

            LogcatWritter.getInstance().warning(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage(UpdateUserDataUseCase.class.getSimpleName())
                    .addThrowable(ex));

            return new UseCaseResponse<>(new Update_UserData_Error("10000"));

        }
        return new UseCaseResponse<>(response.body());

    }
}
