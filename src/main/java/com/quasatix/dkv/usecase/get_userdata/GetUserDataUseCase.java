/*
 * Loads the user's data with the client id and bearer token and returns either the body or a
 * GetUserDataError in a UseCaseResponse. The activity must be set first through setActivity. An
 * HTTP 401 gives "401" and a non-"OK" result gives the server's message.
 */
package com.quasatix.dkv.usecase.get_userdata;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.api.provider.UserProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class GetUserDataUseCase implements UseCase<UseCaseResponse<ApiUserFinalResponse>> {
    public final UserProvider provider;
    public Activity activity;

    public GetUserDataUseCase(UserProvider provider){
        this.provider = provider;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public UseCaseResponse<ApiUserFinalResponse> call() {
        Response<ApiUserFinalResponse> respuesta;
        try{
            // Each completed request reschedules the logout timer on DkvApp before the status is
            // examined.
            respuesta = provider.getUser(activity.getString(R.string.clientId),Utils.getBearerToken());
            ((DkvApp)activity.getApplication()).scheduleLogoutTimer();
            if(respuesta.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new GetUserDataError("401"));
            else if(!respuesta.body().getResult().equals("OK"))
                return new UseCaseResponse<>(new GetUserDataError(respuesta.body().getReturnValue().getMessage()));
        }catch (Exception exception){
            // Unlike the other use cases here, this one returns an error with a null message
            // rather than "10000" for any exception, such as a null activity or a null body on a
            // non-2xx reply, after logging it.
            LogcatWritter.getInstance().warning(new LogInfo.Builder()
                    .addShowThreadHeader(false)
                    .addMessage("GetUserDataUseCase")
                    .addThrowable(exception)
            );
            return new UseCaseResponse<>( new GetUserDataError());
        }
        return new UseCaseResponse<>(respuesta.body());
    }
}
