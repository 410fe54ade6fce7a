/*
 * Sends the user's photo update request and wraps the response body, or an UpdateUserPhotoError,
 * in a UseCaseResponse. setRequestParams must run first, because call reads the stored activity
 * for the client id and the application whose logout timer is restarted. There is no network check
 * up front; any exception in the request block, including one from a missing body, becomes the
 * error "10000".
 */
package com.quasatix.dkv.usecase.patch_user_photo;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.UpdateUserPhotoRequest;
import com.quasatix.dkv.api.provider.UserPhotoProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class UpdateUserPhotoUseCase implements UseCase<UseCaseResponse<ApiPhotoResponse>> {

  public final UserPhotoProvider photoProvider;
  public UpdateUserPhotoRequest request;
  public Activity activity;

  public UpdateUserPhotoUseCase(UserPhotoProvider photoProvider) {
    this.photoProvider = photoProvider;
  }

  /**
   * Logs the exception as a warning, then returns an error carrying the caller's message rather
   * than the exception text.
   */
  public final UseCaseResponse<ApiPhotoResponse> buildErrorResponse(Exception e, String message) {
    LogcatWritter.getInstance().warning(
        new LogInfo.Builder().addShowThreadHeader(false).addMessage("UpdateUserPhotoUseCase")
            .addThrowable(e));

    return new UseCaseResponse<>(new UpdateUserPhotoError(message));
  }

  public void setRequestParams(Activity activity, UpdateUserPhotoRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public UseCaseResponse<ApiPhotoResponse> call() {
    Response<ApiPhotoResponse> response;

    try {
      // After the request returns, the logout timer is restarted before any status check, so a 401
      // or backend failure still restarts it.
      response = photoProvider.updatePhoto(activity.getString(R.string.clientId),
        Utils.getBearerToken(), request);
      // Reset timer
      ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

      // Take exception result
      if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        return new UseCaseResponse<>(new UpdateUserPhotoError("401"));
      }

      // Take possible problems from backend
      if (!response.body().getResult().equals("OK")) {
        return new UseCaseResponse<>(
          new UpdateUserPhotoError(response.body().getReturnValue().getMessage()));
      }
    } catch (Exception e) {
      return buildErrorResponse(e, "10000");
    }

    return new UseCaseResponse<>(response.body());
  }
}
