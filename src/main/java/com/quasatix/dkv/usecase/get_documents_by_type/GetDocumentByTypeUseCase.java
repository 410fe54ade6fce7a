/*
 * Fetches one page of a user's documents of a given type, filtered and sorted by the parameters
 * stored through setParams, which must run before call. Offline, the request is skipped and
 * "10000" is reported; otherwise the app's logout timer is restarted once the response arrives. A
 * 401, a non-OK result or any exception becomes a GetDocumentByTypeError. A successful list is
 * returned after every document in it is stamped with the requested msadId.
 */
package com.quasatix.dkv.usecase.get_documents_by_type;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.api.provider.HealthFolderDetailProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class GetDocumentByTypeUseCase implements UseCase<UseCaseResponse<UserDocumentListResponse>>
{
    public final HealthFolderDetailProvider healthFolderDetailProvider;
    public Activity activity;
    public int msadId;
    public String filterText;
    public String startDate;
    public int pageNumber;
    public String sortField;
    public String sortOrder;
    public int pageSize;
    public String documentType;
    public int limit;

    public GetDocumentByTypeUseCase(HealthFolderDetailProvider healthFolderDetailProvider)
    {
        this.healthFolderDetailProvider = healthFolderDetailProvider;
    }

    public final UseCaseResponse<UserDocumentListResponse> handleError(Exception e, String code)
    {
        LogcatWritter.getInstance().warning(
                new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("GetDocumentByTypeUseCase")
                        .addThrowable(e)
        );

        return new UseCaseResponse<>(new GetDocumentByTypeError(code));
    }

    /**
     * Sets msadId on every document of the list in place and returns the same response object, so
     * each document carries the id it was requested with.
     */
    public final UserDocumentListResponse applyMsadId(UserDocumentListResponse userDocumentListResponse)
    {
        for (UserDocumentListResponse.Document document : userDocumentListResponse.getReturnValue().getData().getDocuments())
        {
            document.setMsadId(msadId);
        }

        return userDocumentListResponse;
    }

    public void setParams(Activity activity, int msadId, String filterText, String startDate, int pageNumber, String sortField, String sortOrder, int pageSize, String documentType, int limit)
    {
        this.activity = activity;
        this.msadId = msadId;
        this.filterText = filterText;
        this.startDate = startDate;
        this.pageNumber = pageNumber;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.pageSize = pageSize;
        this.documentType = documentType;
        this.limit = limit;
    }

    @Override
    public UseCaseResponse<UserDocumentListResponse> call()
    {
        if (!Utils.isNetworkAvailable(activity))
        {
            return handleError(new SocketTimeoutException(), "10000");
        }

        // Declared outside the try so that the successful body can still be used after the block.
        UserDocumentListResponse userDocumentListResponse;
        try
        {
            Response<UserDocumentListResponse> response = healthFolderDetailProvider.getDocuments(
                activity.getString(R.string.clientId),
                Utils.getBearerToken(),
                msadId,
                filterText,
                startDate,
                pageNumber,
                sortField,
                sortOrder,
                pageSize,
                documentType,
                limit
            );

            DkvApp app = (DkvApp) activity.getApplication();
            app.scheduleLogoutTimer();

            userDocumentListResponse = response.body();

            // The 401 check comes before the body's result is read, because Retrofit gives no body
            // for a 401 and getResult would throw.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                return new UseCaseResponse<>(new GetDocumentByTypeError());
            }

            // A null body from any other non-2xx status throws here and is caught as "10000".
            if (!userDocumentListResponse.getResult().equals("OK"))
            {
                return new UseCaseResponse<>(new GetDocumentByTypeError(userDocumentListResponse.getReturnValue().getMessage()));
            }
        }
        catch (Exception e)
        {
            return handleError(e, "10000");
        }

        // This runs after the try block, so an exception from applyMsadId leaves call instead of
        // becoming an error response.
        return new UseCaseResponse<>(applyMsadId(userDocumentListResponse));
    }

}
