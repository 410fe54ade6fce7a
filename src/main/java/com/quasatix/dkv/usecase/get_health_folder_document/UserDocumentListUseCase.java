/*
 * Fetches one page of the user's health folder documents, with search, sort, category and an
 * optional numeric filter. setParameters must run before call. It does not touch filterValue or
 * hasFilterValue, which callers set directly when filtering. Unfiltered OK results are cached
 * under preferences_documents, while filtered ones are not. Every OK result has msadId stamped
 * onto each document before it is returned, and failures return UserDocumentListError.
 */
package com.quasatix.dkv.usecase.get_health_folder_document;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.UserDocumentListResponse;
import com.quasatix.dkv.api.provider.HealthFolderProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class UserDocumentListUseCase implements UseCase<UseCaseResponse<UserDocumentListResponse>> {


  public final HealthFolderProvider provider;
  public Activity activity;

  public String category;
  public int filterValue;
  /**
   * One-shot switch for the filter: call resets it to false after an OK result, a non-OK result or
   * an exception, but leaves it set after HTTP 401 or when offline.
   */
  public boolean hasFilterValue;
  public int msadId;
  public String documentName;
  public String documentSearch;
  public int pageIndex;
  public String sortField;
  public String sortOrder;
  public int pageSize;

  public UserDocumentListUseCase(HealthFolderProvider provider) {
    this.provider = provider;
  }


  public void setParameters(Activity activity, int msadId, String documentName,
                            String documentSearch, int pageIndex, String sortField,
                            String sortOrder, int pageSize, String category) {
    this.activity = activity;
    this.msadId = msadId;
    this.documentName = documentName;
    this.documentSearch = documentSearch;
    this.pageIndex = pageIndex;
    this.sortField = sortField;
    this.sortOrder = sortOrder;
    this.pageSize = pageSize;
    this.category = category;
  }


  @Override public UseCaseResponse<UserDocumentListResponse> call() {
    Response<UserDocumentListResponse> response;
    UserDocumentListResponse responseContent;

    if (!Utils.isNetworkAvailable(activity)) {
      // Offline is reported like a timeout with code 10000, and the filter flag is left unchanged.
      return handleError(new SocketTimeoutException(), "10000");
    }
    try {
      if (hasFilterValue) {
        // The filter value is boxed and sent as the last argument; the unfiltered branch passes
        // null there instead.
        response = provider.getDocuments(activity.getString(R.string.clientId), Utils.getBearerToken(),
            msadId,
            documentName,
            documentSearch,
            pageIndex,
            sortField,
            sortOrder,
            pageSize,
            category,
            Integer.valueOf(filterValue));
        ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
        responseContent = response.body();
        // Checked before the body is read, since Retrofit's body is null on non-2xx codes; this
        // return skips resetting hasFilterValue.
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
          return new UseCaseResponse<>(new UserDocumentListError());
        }
        if (!responseContent.getResult().equals("OK")) {
          hasFilterValue = false;
          return new UseCaseResponse<>(new UserDocumentListError(responseContent.getReturnValue().getMessage()));
        }
      } else {
        response = provider.getDocuments(activity.getString(R.string.clientId), Utils.getBearerToken(),
            msadId,
            documentName,
            documentSearch,
            pageIndex,
            sortField,
            sortOrder,
            pageSize,
            category,
            null);
        ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
        responseContent = response.body();
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
          return new UseCaseResponse<>(new UserDocumentListError());
        }
        // Only the unfiltered list is cached; a filtered page never replaces it.
        if (responseContent.getResult().equals("OK")) {
          PreferenceManager.getInstance().setJSON("preferences_documents", responseContent);
        } else {
          hasFilterValue = false;
          return new UseCaseResponse<>(new UserDocumentListError(responseContent.getReturnValue().getMessage()));
        }
      }
    } catch (Exception e) {
      hasFilterValue = false;
      return handleError(e, "10000");
    }
    // Reached only for OK results from either branch, so responseContent is assigned and non-null
    // here.
    hasFilterValue = false;
    assignMsadId(responseContent);
    return new UseCaseResponse<>(responseContent);
  }

  public final UseCaseResponse<UserDocumentListResponse> handleError(Exception ex, String apiError) {
    LogcatWritter.getInstance()
        .warning(new LogInfo.Builder().addShowThreadHeader(false).addMessage("UserDocumentListUseCase").addThrowable(ex));
    return new UseCaseResponse<>(new UserDocumentListError(apiError));
  }


  /**
   * Writes this use case's msadId into every document of the response in place and returns the
   * same object; an empty document list leaves it unchanged.
   */
  public final UserDocumentListResponse assignMsadId(UserDocumentListResponse response) {
    for (UserDocumentListResponse.Document document : response.getReturnValue().getData().getDocuments()) {
      document.setMsadId(msadId);
    }
    return response;
  }

}
