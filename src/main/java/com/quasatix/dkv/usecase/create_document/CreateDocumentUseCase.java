/*
 * Creates a document in a folder through FileProvider, returning the response body or a
 * CreateDocumentDataError. setParams must supply the activity, folder id and request before
 * call(). call() returns "10000" at once when no network is available. Otherwise it performs the
 * request and reports "401" for an unauthorized status, the server message when the result is not
 * "OK", and "10000" for any exception.
 */
package com.quasatix.dkv.usecase.create_document;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.CreateDocumentRequest;
import com.quasatix.dkv.api.entity.CreateDocumentResponse;
import com.quasatix.dkv.api.provider.FileProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class CreateDocumentUseCase implements UseCase<UseCaseResponse<CreateDocumentResponse>> {

    public final FileProvider provider;
    public Activity activity;
    public int folderId;
    public CreateDocumentRequest request;

    public CreateDocumentUseCase(FileProvider provider) {
        this.provider = provider;
    }

    public void setParams(Activity activity, int folderId, CreateDocumentRequest request) {
        this.activity = activity;
        this.folderId = folderId;
        this.request = request;
    }

    @Override
    public UseCaseResponse<CreateDocumentResponse> call() {

        // The offline check runs before and outside the try. It logs a freshly built
        // SocketTimeoutException, so an offline device appears in the log like a timeout while
        // returning the same "10000" code as a thrown failure.
        if (!Utils.isNetworkAvailable(activity))
            return buildError(new SocketTimeoutException(), "10000");

        Response<CreateDocumentResponse> response;
        CreateDocumentResponse createDocumentResponse;

        try {
            response = provider.createDocument(activity.getString(R.string.clientId),
                    Utils.getBearerToken(),
                    folderId,
                    request);

            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            // The body is read before the status check. For a 401 it is ignored. For other failing
            // statuses it is null, so the result check throws and ends as "10000".
            createDocumentResponse = response.body();

            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse(new CreateDocumentDataError("401"));

            if (!createDocumentResponse.getResult().equals("OK")) {
                return new UseCaseResponse(new CreateDocumentDataError(createDocumentResponse.getReturnValue().getMessage()));
            }

        } catch (Exception e) {
            return buildError(e, "10000");
        }
        // Only reached after the result matched "OK", so the body returned here is never null.
        return new UseCaseResponse<>(createDocumentResponse);
    }

    public final UseCaseResponse<CreateDocumentResponse> buildError(Exception e, String code) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("CreateDocumentUseCase")
                .addThrowable(e));
        return new UseCaseResponse(new CreateDocumentDataError(code));
    }
}
