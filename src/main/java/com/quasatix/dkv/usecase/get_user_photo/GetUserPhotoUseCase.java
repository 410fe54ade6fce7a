/*
 * Requests the current user's photo with the client id and bearer token and returns either the
 * body or a GetUserPhotoError inside a UseCaseResponse. setActivity must be called before call(),
 * which needs the activity for the client id string and to reach DkvApp. An HTTP 401 yields "401",
 * a result other than "OK" yields the server's message, and handleError logs any exception and
 * maps it to "10000".
 */
package com.quasatix.dkv.usecase.get_user_photo;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.provider.UserPhotoProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

/**
 * Caso de uso para obtener la Photo del usuario actual
 */

public class GetUserPhotoUseCase implements UseCase<UseCaseResponse<ApiPhotoResponse>> {
    public final UserPhotoProvider provider;
    public Activity activity;

    /**
     * Constructor
     * @param provider: Proveedor (api)
     */
    public GetUserPhotoUseCase(UserPhotoProvider provider){
        this.provider = provider;
    }

    /**
     * Logs the exception as a warning under the "GetPhoto" tag and always returns the fixed code
     * "10000", so callers cannot tell which exception occurred.
     */
    public final UseCaseResponse<ApiPhotoResponse> handleError(Exception exception){
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("GetPhoto")
                .addThrowable(exception)
        );
        return new UseCaseResponse<>( new GetUserPhotoError("10000"));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Llamada a la API => photo
     * @return respuesta
     */
    @Override
    public UseCaseResponse<ApiPhotoResponse> call() {
        Response<ApiPhotoResponse> respuesta;
        try{
            respuesta = provider.getPhoto(activity.getString(R.string.clientId),Utils.getBearerToken());
            ((DkvApp)activity.getApplication()).scheduleLogoutTimer();
            // The 401 check comes before any body access, since Retrofit leaves body() null for
            // unsuccessful responses; other error codes throw on getResult() and fall into the
            // catch.
            if(respuesta.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new GetUserPhotoError("401"));
            else if(!respuesta.body().getResult().equals("OK"))
                return new UseCaseResponse<>(new GetUserPhotoError(respuesta.body().getReturnValue().getMessage()));
        }catch (Exception exception){
            return handleError(exception);
        }
        return new UseCaseResponse<>(respuesta.body());
    }
}
