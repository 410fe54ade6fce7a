/*
 * Returns the user's home data. When a network is available it fetches the data from the server;
 * otherwise it reads the copy cached under the "preferences_userhome" preference key. Each online
 * fetch whose result is "OK" overwrites that cache, so offline calls get the latest good response.
 * setActivity must be called first, because the network check, the client id and the logout timer
 * all use the activity. Errors come back as a Get_UserHomeData_Error carrying "401", the server's
 * message, or no message for a failed parse or request.
 */
package com.quasatix.dkv.usecase.get_userhomedata;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.Api_UserHomeResponse;
import com.quasatix.dkv.api.provider.UserProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class Get_UserHomeData_UseCase implements UseCase<UseCaseResponse<Api_UserHomeResponse>> {
    public final UserProvider provider;
    public Activity activity;

    public Get_UserHomeData_UseCase(UserProvider provider){
        this.provider = provider;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public UseCaseResponse<Api_UserHomeResponse> call() {
        Api_UserHomeResponse response;
        // The offline branch makes no request and does not reschedule the logout timer.
        if(!Utils.isNetworkAvailable(activity)){
            try {
                //Se obtiene desde las preferencias y se devuelve
                response = PreferenceManager.getInstance().getJSON("preferences_userhome", Api_UserHomeResponse.class);
            } catch (PreferenceJsonParseException e) {
                // Only a failure to parse the cached JSON is caught here; any other exception from
                // the cache read leaves call().
                LogcatWritter.getInstance().warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("Get_UserHomeData_UseCase")
                        .addThrowable(e)
                );
                return new UseCaseResponse<>( new Get_UserHomeData_Error());
            }
        }else {
            Response<Api_UserHomeResponse> respuesta;
            try{
                respuesta = provider.getUserHome(activity.getString(R.string.clientId), Utils.getBearerToken());
                // The body is taken before the status checks. On a 401 it is never read; on other
                // non-2xx codes a null body makes getResult() throw into the catch.
                response = respuesta.body();
                ((DkvApp)activity.getApplication()).scheduleLogoutTimer();
                // Caching happens only after both checks pass, so a 401 or a non-OK reply never
                // replaces the stored copy.
                if(respuesta.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                    return new UseCaseResponse<>(new Get_UserHomeData_Error("401"));
                else if(!response.getResult().equals("OK"))
                    return new UseCaseResponse<>(new Get_UserHomeData_Error(respuesta.body().getReturnValue().getMessage()));
                //Se guarda en las preferencias y se devuelve
                PreferenceManager.getInstance().setJSON("preferences_userhome",response);
            }catch (Exception exception){
                LogcatWritter.getInstance().warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("Get_UserHomeData_UseCase")
                        .addThrowable(exception)
                );
                return new UseCaseResponse<>( new Get_UserHomeData_Error());
            }
        }
        return new UseCaseResponse<>(response);
    }
}
