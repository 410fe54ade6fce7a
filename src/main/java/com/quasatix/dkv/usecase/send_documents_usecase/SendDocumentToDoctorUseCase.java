/*
 * Sends a health-folder component-file request through the health folder provider and reports the
 * outcome. setParams must run before call to supply the activity, the client id and the request.
 * The client id is passed in by the caller rather than read from resources, and the token is sent
 * without its "Bearer " prefix. A 401, a body result other than "OK", or any exception becomes a
 * SendDocumentToDoctorDataError; otherwise the body is returned.
 */
package com.quasatix.dkv.usecase.send_documents_usecase;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileRequest;
import com.quasatix.dkv.api.entity.HealthFolderComponentFileResponse;
import com.quasatix.dkv.api.provider.HealthFolderLiteProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class SendDocumentToDoctorUseCase implements UseCase<UseCaseResponse<HealthFolderComponentFileResponse>> {

    public final HealthFolderLiteProvider provider;

    public HealthFolderComponentFileRequest request;
    public Activity activity;
    public String clientId;


    public SendDocumentToDoctorUseCase(HealthFolderLiteProvider provider) {
        this.provider = provider;
    }

    /**
     * Logs the exception as a warning under a fixed tag and stores the code as the error's
     * message. For example, an exception anywhere in call gives the message "10000".
     */
    public final UseCaseResponse<HealthFolderComponentFileResponse> buildErrorResponse(Exception e, String errorCode) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("RefreshTokenUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new SendDocumentToDoctorDataError(errorCode));
    }

    public void setParams(Activity activity, String clientId, HealthFolderComponentFileRequest request) {
        this.activity = activity;
        this.request = request;
        this.clientId = clientId;
    }

    @Override
    public UseCaseResponse<HealthFolderComponentFileResponse> call() {
        Response<HealthFolderComponentFileResponse> componentFileResponse;

        try {
            // Removes the "Bearer " prefix so only the raw token is sent; for example, "Bearer
            // abc" becomes "abc".
            componentFileResponse = provider.getComponentFile(clientId,
                    Utils.getBearerToken().replace("Bearer ", ""), request);
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            if (componentFileResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new SendDocumentToDoctorDataError("401"));
            } else if (!componentFileResponse.body().getResult().equals("OK")) {
                return new UseCaseResponse<>(new SendDocumentToDoctorDataError(componentFileResponse.body().getReturnValue().getMessage()));
            }

        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
        // Reached only when the status is not 401 and the result equals "OK".
        return new UseCaseResponse<>(componentFileResponse.body());
    }
}
