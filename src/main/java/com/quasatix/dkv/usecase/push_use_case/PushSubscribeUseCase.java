/*
 * Subscribes a device for push messages through the coach provider and returns the body, or a
 * PushSubscribeError, inside a UseCaseResponse. setRequestParams stores the context, device token
 * and request that call later reads. Offline and exceptions give an error with a null message,
 * status 401 gives "401", and a result other than "OK" gives the backend's message. It takes a
 * plain Context rather than an Activity and does not restart the logout timer.
 */
package com.quasatix.dkv.usecase.push_use_case;

import android.content.Context;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.SubscribePushRequest;
import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class PushSubscribeUseCase implements UseCase<UseCaseResponse<UnAndSubscribePushResponse>> {

  public final CoachProvider coachProvider;
  public Context context;
  public SubscribePushRequest subscribeRequest;
  public String deviceToken;

  public PushSubscribeUseCase(CoachProvider coachProvider) {
    this.coachProvider = coachProvider;
  }

  public final UseCaseResponse<UnAndSubscribePushResponse> buildErrorResponse(Exception e) {
    LogcatWritter.getInstance().warning(
        new LogInfo.Builder().addShowThreadHeader(false).addMessage("FamilyDataUseCase")
            .addThrowable(e));

    return new UseCaseResponse<>(new PushSubscribeError());
  }

  public void setRequestParams(Context context, String deviceToken, SubscribePushRequest subscribeRequest) {
    this.context = context;
    this.deviceToken = deviceToken;
    this.subscribeRequest = subscribeRequest;
  }

  @Override
  public UseCaseResponse<UnAndSubscribePushResponse> call() {
    // Checked outside the try, so a lack of network returns early without contacting the provider.
    if (!Utils.isNetworkAvailable(context)) {
      return buildErrorResponse(new Exception());
    }

    UnAndSubscribePushResponse subscribePushResponse;
    try {
      // The device token is passed as the second argument; the body is read before the status
      // check but only dereferenced after it, so an unauthorized reply with no body still returns
      // "401".
      Response<UnAndSubscribePushResponse> response
          = coachProvider.subscribePush(context.getString(R.string.clientId), deviceToken, subscribeRequest);
      subscribePushResponse = response.body();

      // Take exception result
      if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        return new UseCaseResponse<>(new PushSubscribeError("401"));
      }

      // Take possible problems from backend
      if (!subscribePushResponse.getResult().equals("OK")) {
        return new UseCaseResponse<>(
            new PushSubscribeError(subscribePushResponse.getReturnValue().getMessage()));
      }
    } catch (Exception e) {
      return buildErrorResponse(e);
    }

    return new UseCaseResponse<>(subscribePushResponse);
  }
}
