/*
 * Loads FAQ data for a given faqId, from the server when online and from a cached copy otherwise.
 * setParameters must run before call. An OK online response replaces the cache under
 * preferences_faq. HTTP 401 gives an error with no message and non-OK results carry the server
 * message. Unparsable cached JSON gives 6000, and any request exception gives 10000.
 */
package com.quasatix.dkv.usecase.get_faqdata;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceJsonParseException;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.api.provider.SupportProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class FaqDataUseCase implements UseCase<UseCaseResponse<FaqResponse>> {

  public final SupportProvider provider;
  public Activity activity;
  public long faqId;

  public FaqDataUseCase(SupportProvider provider) {
    this.provider = provider;
  }

  public void setParameters(Activity activity, long faqId) {
    this.activity = activity;
    this.faqId = faqId;
  }

  @Override public UseCaseResponse<FaqResponse> call() {
    FaqResponse responseInJson;
    FaqResponse response;

    if (!Utils.isNetworkAvailable(activity)) {
      try {
        // The cache key ignores faqId, so offline this returns the last OK FAQ response whichever
        // faqId was requested.
        responseInJson = PreferenceManager.getInstance().getJSON("preferences_faq", FaqResponse.class);
        return new UseCaseResponse<>(responseInJson);
      } catch (PreferenceJsonParseException ex) {
        return handleError(ex, "6000");
      }
    } else {
      try {
        // The logout timer is restarted as soon as the request returns, before its status is
        // examined.
        Response<FaqResponse> httpResponse = provider.getFaq(activity.getString(R.string.clientId), Utils.getBearerToken(), faqId);
        ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
        response = httpResponse.body();
        // Checked before the body is read, since Retrofit's body is null for non-2xx responses.
        if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
          return new UseCaseResponse<>(new FaqDataError());
        }
        if (response.getResult().equals("OK")) {
          PreferenceManager.getInstance().setJSON("preferences_faq", response);
        } else {
          return new UseCaseResponse<>(new FaqDataError(response.getReturnValue().getMessage()));
        }
        return new UseCaseResponse<>(response);
      } catch (Exception ex) {
        return handleError(ex, "10000");
      }
    }
  }

  /**
   * Logs as a warning under its own tag and wraps the code string as the error message.
   */
  public final UseCaseResponse<FaqResponse> handleError(Exception ex, String apiError) {
    LogcatWritter.getInstance()
        .warning(new LogInfo.Builder().addShowThreadHeader(false).addMessage("getFaqDataUseCase").addThrowable(ex));
    return new UseCaseResponse<>(new FaqDataError(apiError));
  }
}
