/*
 * Asks the server to unsubscribe this device from push notifications. It sends the token given to
 * setContextAndToken together with the device push token read from the messaging service. The
 * setter must be called before call(), since the context serves both the network check and the
 * push-token lookup. A 401 status yields an error with message "401", and a result other than "OK"
 * yields the server's message. Any exception, or an absent network, goes through handleException.
 */
package com.quasatix.dkv.usecase.unsubscribe_push;

import android.content.Context;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.general.notifications.MyFirebaseMessagingService;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class PushUnSubscribeUseCase implements UseCase<UseCaseResponse<UnAndSubscribePushResponse>> {

    public final CoachProvider coachProvider;
    public String token;
    public Context context;

    public PushUnSubscribeUseCase(CoachProvider coachProvider) {
        this.coachProvider = coachProvider;
    }

    public void setContextAndToken(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public UseCaseResponse<UnAndSubscribePushResponse> call() {
        // With no network no request is sent; the bare Exception has a null message, so the
        // resulting error's message is null.
        if (!Utils.isNetworkAvailable(context))
            return handleException(new Exception());

        try {
            Response<UnAndSubscribePushResponse> unSubscribePushResponse = coachProvider.unsubscribePush(token, MyFirebaseMessagingService.getPushToken(context));
            UnAndSubscribePushResponse body = unSubscribePushResponse.body();

            if (unSubscribePushResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                return new UseCaseResponse<>(new PushUnSubscribeError("401"));

            if (!body.getResult().equals("OK"))
                return new UseCaseResponse<>(new PushUnSubscribeError(body.getReturnValue().getMessage()));

            return new UseCaseResponse<>(body);
        } catch (Exception ex) {
            return handleException(ex);
        }
    }

    /**
     * Logs the exception as a warning tagged with this class name and turns its message into the
     * error, so callers get a response rather than a thrown exception.
     */
    public final UseCaseResponse<UnAndSubscribePushResponse> handleException(Exception ex) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage(PushUnSubscribeUseCase.class.getSimpleName())
                .addThrowable(ex));
        return new UseCaseResponse<>(new PushUnSubscribeError(ex.getMessage()));
    }
}
