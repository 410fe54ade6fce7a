/*
 * Creates a coach case from the request and context set through setParams, checking connectivity
 * first and sending the bearer token with its "Bearer " prefix removed. A response whose result is
 * "OK" is cached as JSON and returned; a 401, an empty body, a non-OK result, no network or any
 * exception each become a CreateCoachError.
 */
package com.quasatix.dkv.usecase.get_create_coach;

import android.content.Context;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.api.entity.CreateCaseCoachRequest;
import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.api.provider.CoachProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class CreateCoachUseCase implements UseCase<UseCaseResponse<CreateCoachResponse>>
{
    public CreateCaseCoachRequest request;
    public Context context;
    public final CoachProvider coachProvider;

    public CreateCoachUseCase(CoachProvider coachProvider)
    {
        this.coachProvider = coachProvider;
    }

    /**
     * Logs the exception as a warning and returns an error with a null message, the outcome for no
     * network and for any thrown exception.
     */
    public final UseCaseResponse<CreateCoachResponse> handleError(Exception e)
    {
        LogcatWritter.getInstance()
                .warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("GetCoachMatronaReasonCloseUseCase")
                        .addThrowable(e));

        return new UseCaseResponse<>(new CreateCoachError());
    }

    public void setParams(Context context, CreateCaseCoachRequest request)
    {
        this.context = context;
        this.request = request;
    }

    @Override
    public UseCaseResponse<CreateCoachResponse> call()
    {
        // No call is made offline; the bare Exception only gives the log entry a throwable.
        if (!Utils.isNetworkAvailable(context))
        {
            return handleError(new Exception());
        }
        Response<CreateCoachResponse> response;
        try
        {
            // The token is passed without its "Bearer " prefix, unlike the other use cases here,
            // which send it whole.
            response = coachProvider.createCase(Utils.getBearerToken().replace("Bearer ", ""), request);
            CreateCoachResponse createCoachResponse = response.body();

            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                return new UseCaseResponse<>(new CreateCoachError());
            }

            if(createCoachResponse == null)
            {
                return new UseCaseResponse<>(new CreateCoachError("Ups ha ocurrido un error"));
            }

            // A non-OK result carries the server's message from getReturnValue into the error.
            if(!createCoachResponse.getResult().equals("OK"))
            {
                return new UseCaseResponse<>(new CreateCoachError(createCoachResponse.getReturnValue().getMessage()));
            }

            // Stored under its own key so the event list cached by GetEventsUseCase stays intact.
            PreferenceManager.getInstance().setJSON("preferences_create_coach", createCoachResponse);
            return new UseCaseResponse<>(createCoachResponse);
        }
        catch (Exception e)
        {
            return handleError(e);
        }
    }

}
