/*
 * Loads a filtered, sorted, paged list of health diary events for the parameters stored by
 * setParams, which must run before call. The request goes out only when the network is available.
 * Once it returns, the app's logout timer is restarted, and a result of "OK" is cached as JSON
 * before being returned. Failures map to GetEventsError: "10000" for no network or any exception,
 * no message for a 401, and the server's message for a non-OK result.
 */
package com.quasatix.dkv.usecase.get_diary_events;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class GetEventsUseCase implements UseCase<UseCaseResponse<HealthDiaryEventListResponse>>
{
    public final HealthDiaryProvider healthDiaryProvider;
    public Activity activity;
    public String filterText;
    public Integer eventType;
    public String startDate;
    public String endDate;
    public int pageNumber;
    public int pageSize;
    public String sortField;
    public String sortOrder;
    public int limit;

    public GetEventsUseCase(HealthDiaryProvider healthDiaryProvider)
    {
        this.healthDiaryProvider = healthDiaryProvider;
    }

    /**
     * Logs the exception under a fixed tag and wraps the given message; both callers pass "10000".
     */
    public final UseCaseResponse<HealthDiaryEventListResponse> handleError(Exception e, String message)
    {
        LogcatWritter.getInstance()
                .warning(new LogInfo.Builder()
                        .addShowThreadHeader(false)
                        .addMessage("GetEventUseCase")
                        .addThrowable(e));

        return new UseCaseResponse<>(new GetEventsError(message));
    }

    public void setParams(Activity activity, String filterText, Integer eventType, String startDate, String endDate, int pageNumber, int pageSize, String sortField, String sortOrder, int limit)
    {
        this.activity = activity;
        this.filterText = filterText;
        this.eventType = eventType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.limit = limit;
    }

    @Override
    public UseCaseResponse<HealthDiaryEventListResponse> call()
    {
        if (!Utils.isNetworkAvailable(activity))
        {
            // The SocketTimeoutException is built but never thrown; it only marks the offline case
            // in the log.
            return handleError(new SocketTimeoutException(), "10000");
        }

        try
        {
            Response<HealthDiaryEventListResponse> response = this.healthDiaryProvider.getEventList(activity.getString(R.string.clientId),
                    Utils.getBearerToken(), this.filterText, this.eventType, this.startDate, this.endDate, this.pageNumber, this.pageSize, this.sortField, this.sortOrder, this.limit);

            DkvApp app = (DkvApp) activity.getApplication();
            // The timer restarts before the status check, so even a 401 or a failed response
            // counts as activity.
            app.scheduleLogoutTimer();

            HealthDiaryEventListResponse healthDiaryEventListResponse = response.body();

            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
            {
                return new UseCaseResponse<>(new GetEventsError());
            }

            // When the body is null, as Retrofit gives for non-2xx statuses other than 401,
            // getResult throws and the catch returns "10000".
            if (!healthDiaryEventListResponse.getResult().equals("OK"))
            {
                return new UseCaseResponse<>(new GetEventsError(healthDiaryEventListResponse.getReturnValue().getMessage()));
            }

            // Only a successful list is written, so a failed call does not overwrite what is
            // cached under this key.
            PreferenceManager.getInstance().setJSON("preferences_event_list", healthDiaryEventListResponse);

            return new UseCaseResponse<>(healthDiaryEventListResponse);
        }
        catch (Exception e)
        {
            return handleError(e, "10000");
        }
    }

}
