/*
 * Sends a health-diary event through HealthDiaryProvider.createEvent for the given user id and
 * event type, and wraps the body or a PutEventDataError in a UseCaseResponse. setParams must
 * supply the context, user id, event type and request before call(). The context only resolves the
 * client id string, so this use case does not touch the application or its logout timer. Failures
 * map to "401" for unauthorized, the body's return-value message when result is not "OK", and
 * "10000" for any exception.
 */
package com.quasatix.dkv.usecase.edit_event;

import android.content.Context;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateRequest;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class PutEventUseCase implements UseCase<UseCaseResponse<HealthDiaryEventCreateResponse>> {

    public final HealthDiaryProvider provider;
    public Context context;
    public String userId;
    public int eventType;

    public HealthDiaryEventCreateRequest request;

    public PutEventUseCase(HealthDiaryProvider provider) {
        this.provider = provider;
    }

    @Override
    public UseCaseResponse<HealthDiaryEventCreateResponse> call() {
        try{
            Response<HealthDiaryEventCreateResponse> response = provider.createEvent(context.getString(R.string.clientId), Utils.getBearerToken(), userId, eventType, request);
            // This is placed before any body access because Retrofit returns a null body on error
            // codes, which would otherwise surface as "10000".
            if(response.code()==HttpURLConnection.HTTP_UNAUTHORIZED){
                return new UseCaseResponse<>(new PutEventDataError("401"));
            } else if (!response.body().getResult().equals("OK")) {
                return new UseCaseResponse<>(new PutEventDataError(response.body().getReturnValue().getMessage()));
            }
            return new UseCaseResponse<>(response.body());
        } catch (Exception e){
            // Also reached when context is null, as getString then throws inside the try.
            return handleError(e, "10000");
        }
    }

    public final UseCaseResponse<HealthDiaryEventCreateResponse> handleError(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder().
                addShowThreadHeader(false).addMessage("CreateEventUseCase").addThrowable(e));
        return new UseCaseResponse<>(new PutEventDataError(message));
    }

    public void setParams (Context context, String userId, int eventType, HealthDiaryEventCreateRequest request) {
        this.request = request;
        this.context = context;
        this.userId = userId;
        this.eventType = eventType;
    }
}
