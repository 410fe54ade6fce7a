/*
 * Downloads a file identified by an id and a path through HealthFolderProvider and returns either
 * the body or a DownloadFileDataError in a UseCaseResponse. setParams must supply the activity,
 * file id and path before call(). With no network the request is skipped and "10000" is returned.
 * Otherwise a 401 gives "401", a non-"OK" result gives the server's message, and any exception
 * gives "10000".
 */
package com.quasatix.dkv.usecase.getdownloadfile;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.provider.HealthFolderProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class DownloadFileDataUseCase implements UseCase<UseCaseResponse<DownloadFileResponse>> {
    public final HealthFolderProvider provider;
    public Activity activity;
    public int fileId;
    public String path;

    public DownloadFileDataUseCase(HealthFolderProvider provider) {
        this.provider = provider;
    }

    /**
     * Logs the exception as a warning and wraps the given code; both callers here pass "10000".
     */
    public final UseCaseResponse<DownloadFileResponse> handleError(Exception exception, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("FamilyDataUseCase")
                .addThrowable(exception)
        );
        return new UseCaseResponse<>(new DownloadFileDataError(message));
    }

    public void setParams(Activity activity, int fileId, String path) {
        this.activity = activity;
        this.fileId = fileId;
        this.path = path;
    }

    @Override
    public UseCaseResponse<DownloadFileResponse> call() {
        if (!Utils.isNetworkAvailable(activity)) {
            // A new SocketTimeoutException is built only so the log entry has a throwable; it is
            // never thrown.
            return handleError(new SocketTimeoutException(), "10000");
        }
        DownloadFileResponse response;
        Response<DownloadFileResponse> respuesta;
        try {
            respuesta = provider.downloadFile(activity.getString(R.string.clientId), Utils.getBearerToken(), fileId, path);
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
            // On a non-2xx reply other than 401, a null body makes getResult() throw, which the
            // catch turns into "10000".
            response = respuesta.body();
            if (respuesta.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new DownloadFileDataError("401"));
            } else if (!response.getResult().equals("OK")) {
                return new UseCaseResponse<>(new DownloadFileDataError(response.getReturnValue().getMessage()));
            }
        } catch (Exception exception) {
            return handleError(exception, "10000");
        }
        return new UseCaseResponse<>(response);
    }
}
