/*
 * Deletes one document from a folder through HealthFolderProvider.deleteFile and returns the
 * generic API response or a DeleteDocumentDataError. Callers set the activity, folder id and
 * document id with setParams before call(). call() returns "10000" without a request when the
 * network is unavailable. After the request it reports "401" for an unauthorized status, the
 * server message for a result other than "OK", and "10000" for any thrown exception.
 */
package com.quasatix.dkv.usecase.delete_document;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiGenericResponse;
import com.quasatix.dkv.api.provider.HealthFolderProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class DeleteDocumentUseCase implements UseCase<UseCaseResponse<ApiGenericResponse>> {

    public final HealthFolderProvider provider;
    public Activity activity;
    public int folderId;
    public String documentId;

    public DeleteDocumentUseCase(HealthFolderProvider provider) {
        this.provider = provider;
    }

    public void setParams(Activity activity, int folderId, String documentId) {
        this.activity = activity;
        this.folderId = folderId;
        this.documentId = documentId;
    }

    @Override
    public UseCaseResponse<ApiGenericResponse> call() {

        // Unlike the thrown-failure path, this check sits outside the try and logs a synthetic
        // SocketTimeoutException, yet yields the same "10000" code.
        if (!Utils.isNetworkAvailable(activity))
            return buildError(new SocketTimeoutException(), "10000");

        Response<ApiGenericResponse> response;
        ApiGenericResponse apiGenericResponse;
        try {
            response = provider.deleteFile(activity.getString(R.string.clientId),
                    Utils.getBearerToken(),
                    folderId,
                    documentId);

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            // Read before the 401 check. It is null for other non-2xx statuses, so the result
            // check then throws and ends as "10000".
            apiGenericResponse = response.body();

            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse(new DeleteDocumentDataError("401"));

            if (!apiGenericResponse.getResult().equals("OK")) {
                return new UseCaseResponse(new DeleteDocumentDataError(apiGenericResponse.getReturnValue().getMessage()));
            }

        } catch (Exception e) {
            return buildError(e, "10000");
        }
        // Reached only when the result equalled "OK", so a non-null generic response is returned.
        return new UseCaseResponse<>(apiGenericResponse);
    }

    /**
     * Logs a warning with the thrown exception under the class name and wraps just the code in a
     * DeleteDocumentDataError.
     */
    public final UseCaseResponse<ApiGenericResponse> buildError(Exception e, String code) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("DeleteDocumentUseCase")
                .addThrowable(e));
        return new UseCaseResponse(new DeleteDocumentDataError(code));
    }
}
