/*
 * Fetches a page of cards from the card provider and wraps either the body or a GetCardsError in a
 * UseCaseResponse. Callers first store the activity and paging options with setRequestParams, then
 * invoke call, which reads them. Failures take three shapes: message "401" for an unauthorized
 * status, the backend's own message when the result is not "OK", and a null message when the
 * network is down or anything throws inside the request block.
 */
package com.quasatix.dkv.usecase.getlistcards;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.cards.CardsResponse;
import com.quasatix.dkv.api.provider.CardProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class GetCardsUseCase implements UseCase<UseCaseResponse<CardsResponse>> {

  public final CardProvider cardProvider;
  public Activity activity;
  public Integer cardPage;
  public Integer cardLimit;
  public Boolean includeInactive;

  public GetCardsUseCase(CardProvider cardProvider) {
    this.cardProvider = cardProvider;
  }

  /**
   * Logs the exception as a warning and returns an error built without a message, so its
   * getMessage yields null.
   */
  public final UseCaseResponse<CardsResponse> buildErrorResponse(Exception e) {
    LogcatWritter.getInstance().warning(
        new LogInfo.Builder().addShowThreadHeader(false).addMessage("GetCardsUseCase")
            .addThrowable(e));

    return new UseCaseResponse<>(new GetCardsError());
  }

  public void setRequestParams(Activity activity, Integer cardPage, Integer cardLimit, Boolean includeInactive) {
    this.activity = activity;
    this.cardPage = cardPage;
    this.cardLimit = cardLimit;
    this.includeInactive = includeInactive;
  }

  @Override
  public UseCaseResponse<CardsResponse> call() {
    // The offline check runs before the try, so no request is attempted and the returned error
    // carries no message.
    if (!Utils.isNetworkAvailable(activity)) {
      return buildErrorResponse(new Exception());
    }

    CardsResponse cardResponse;
    try {
      Response<CardsResponse> response =
          cardProvider.getCards(activity.getString(R.string.clientId), Utils.getBearerToken(),
            cardPage, cardLimit, includeInactive);
      // Reset timer
      ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
      // The body is read here but only dereferenced after the 401 check, so an unauthorized reply
      // without a body still returns "401".
      cardResponse = response.body();

      // Take exception result
      if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        return new UseCaseResponse<>(new GetCardsError("401"));
      }

      // Take possible problems from backend
      if (!cardResponse.getResult().equals("OK")) {
        return new UseCaseResponse<>(new GetCardsError(cardResponse.getReturnValue().getMessage()));
      }
    } catch (Exception e) {
      return buildErrorResponse(e);
    }

    return new UseCaseResponse<>(cardResponse);
  }
}
