/*
 * Posts a RegisterFamiliarRequest through the family provider and returns the body, or a
 * RegisterFamiliarDataError, inside a UseCaseResponse. Callers set the activity and request with
 * setRequestParams before call, which uses the activity for the client id string and to restart
 * the logout timer. Results are checked in order: status 401 first, then a body result other than
 * "OK", and any exception on the way yields "10000".
 */
package com.quasatix.dkv.usecase.postcreatefamiliar;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.RegisterFamiliarRequest;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.api.provider.FamilyProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class RegisterFamiliarUseCase implements UseCase<UseCaseResponse<RegisterFamiliarResponse>> {

  public final FamilyProvider familyProvider;
  public RegisterFamiliarRequest request;
  public Activity activity;

  public RegisterFamiliarUseCase(FamilyProvider familyProvider) {
    this.familyProvider = familyProvider;
  }

  /**
   * Writes the exception to the log as a warning and wraps the given message, not the exception's,
   * in the error.
   */
  public final UseCaseResponse<RegisterFamiliarResponse> buildErrorResponse(Exception e, String message) {
    LogcatWritter.getInstance().warning(
        new LogInfo.Builder().addShowThreadHeader(false).addMessage("CreateEventUseCase")
            .addThrowable(e));

    return new UseCaseResponse<>(new RegisterFamiliarDataError(message));
  }

  public void setRequestParams(Activity activity, RegisterFamiliarRequest request) {
    this.request = request;
    this.activity = activity;
  }

  @Override
  public UseCaseResponse<RegisterFamiliarResponse> call() {
    Response<RegisterFamiliarResponse> response;

    try {
      // The logout timer is restarted right after the request returns and before the status
      // checks, so a 401 or backend failure still counts as activity.
      response = familyProvider.registerFamiliar(activity.getString(R.string.clientId), Utils.getBearerToken(),
          this.request);
      // Reset timer
      ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

      // Take exception result
      if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        return new UseCaseResponse<>(new RegisterFamiliarDataError("401"));
      }

      // Take possible problems from backend
      if (!response.body().getResult().equals("OK")) {
        return new UseCaseResponse<>(
          new RegisterFamiliarDataError(response.body().getReturnValue().getMessage()));
      }
    } catch (Exception e) {
      return buildErrorResponse(e, "10000");
    }

    return new UseCaseResponse<>(response.body());
  }
}
