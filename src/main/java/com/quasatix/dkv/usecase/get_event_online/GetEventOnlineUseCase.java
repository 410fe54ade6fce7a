/*
 * Fetches one appointment by event id and needs a network connection. setParameters must run
 * before call, which reads the activity and event id it stores. An OK result is cached as JSON and
 * returned. HTTP 401 yields an error with no message, and other results carry the server's
 * message. Offline, or on any thrown exception, the result goes through handleError with code
 * 10000.
 */
package com.quasatix.dkv.usecase.get_event_online;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.AppointmentResponse;
import com.quasatix.dkv.api.provider.AppointmentProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class GetEventOnlineUseCase implements UseCase<UseCaseResponse<AppointmentResponse>> {

  public final AppointmentProvider provider;
  public Activity activity;
  public String eventId;

  public GetEventOnlineUseCase(AppointmentProvider provider) {
    this.provider = provider;
  }

  public void setParameters(Activity activity, String eventId) {
    this.activity = activity;
    this.eventId = eventId;
  }

  @Override public UseCaseResponse<AppointmentResponse> call() {
    if (!Utils.isNetworkAvailable(activity)) {
      // There is no cached fallback here: offline is reported like a timeout, with the same code
      // as a failed request.
      return handleError(new SocketTimeoutException(), "10000");
    }

    try {
      // Once the request returns, whatever its status, the logout timer is restarted before the
      // body is read.
      Response<AppointmentResponse> response = provider.getAppointment(activity.getString(
          R.string.clientId), Utils.getBearerToken(), eventId);
      ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
      AppointmentResponse appointmentResponse = response.body();

      // Checked before the body is used, since Retrofit leaves body null for non-2xx responses.
      if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        return new UseCaseResponse<>(new GetEventOnlineError());
      }
      if (appointmentResponse.getResult().equals("OK")) {
        PreferenceManager.getInstance().setJSON("preferences_event_list", appointmentResponse);
      } else {
        return new UseCaseResponse<>(new GetEventOnlineError(appointmentResponse.getReturnValue().getMessage()));
      }
      return new UseCaseResponse<>(appointmentResponse);
    } catch (Exception e) {
      return handleError(e, "10000");
    }
  }

  /**
   * Logs the exception as a warning and turns the given code string into the error message.
   */
  public final UseCaseResponse<AppointmentResponse> handleError(Exception ex, String apiError) {
    LogcatWritter.getInstance()
        .warning(new LogInfo.Builder().addShowThreadHeader(false)
            .addMessage("GetEventOnlineUseCase")
            .addThrowable(ex));
    return new UseCaseResponse<>(new GetEventOnlineError(apiError));
  }
}
