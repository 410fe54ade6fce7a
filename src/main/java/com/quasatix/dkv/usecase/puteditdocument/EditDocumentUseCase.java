/*
 * Submits an edit of one document, identified by file id and document key, and returns the body or
 * an EditDocumentDataError inside a UseCaseResponse. All inputs arrive through setRequestParams,
 * which must run before call; call reads the activity for the client id and to restart the logout
 * timer. There is no network check up front; any exception in the request block, including a
 * missing body on a non-401 reply, maps to "10000".
 */
package com.quasatix.dkv.usecase.puteditdocument;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.EditFileRequest;
import com.quasatix.dkv.api.entity.EditFileResponse;
import com.quasatix.dkv.api.provider.FileProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class EditDocumentUseCase implements UseCase<UseCaseResponse<EditFileResponse>> {

  public final FileProvider fileProvider;
  public EditFileRequest request;
  public Activity activity;
  /**
   * Stays 0 until setRequestParams is called, and is passed unchanged to the provider.
   */
  public int fileId;
  public String documentKey;

  public EditDocumentUseCase(FileProvider fileProvider) {
    this.fileProvider = fileProvider;
  }

  /**
   * Logs the exception as a warning and returns an error with the caller's message; call always
   * passes "10000".
   */
  public final UseCaseResponse<EditFileResponse> buildErrorResponse(Exception e, String message) {
    LogcatWritter.getInstance().warning(
        new LogInfo.Builder().addShowThreadHeader(false).addMessage("EditDocumentUseCase")
            .addThrowable(e));

    return new UseCaseResponse<>(new EditDocumentDataError(message));
  }

  public void setRequestParams(Activity activity, int fileId, String documentKey, EditFileRequest request) {
    this.activity = activity;
    this.fileId = fileId;
    this.documentKey = documentKey;
    this.request = request;
  }

  @Override
  public UseCaseResponse<EditFileResponse> call() {
    Response<EditFileResponse> response;

    try {
      response = fileProvider.editFile(activity.getString(R.string.clientId), Utils.getBearerToken(), this.fileId,
          this.documentKey, this.request);
      // Reset timer
      ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

      // Take exception result
      if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        return new UseCaseResponse<>(new EditDocumentDataError("401"));
      }

      // Take possible problems from backend
      if (!response.body().getResult().equals("OK")) {
        return new UseCaseResponse<>(
          new EditDocumentDataError(response.body().getReturnValue().getMessage()));
      }
    } catch (Exception e) {
      return buildErrorResponse(e, "10000");
    }

    return new UseCaseResponse<>(response.body());
  }
}
