/*
 * Fetches one page of a user's health-diary activity list through HealthDiaryProvider and wraps
 * either the body or a GetHistoricalActivitiesError in a UseCaseResponse. setRequestParams must
 * run before call(), which reads the stored public fields; these stay in place until the next
 * setRequestParams. call() checks connectivity, sends the request, and then classifies the reply
 * in a fixed order: HTTP 401, a result other than "OK", and success. Any exception becomes the
 * message "10000".
 */
package com.quasatix.dkv.usecase.get_historical_activities;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;
import com.quasatix.dkv.api.provider.HealthDiaryProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class GetHistoricalActivitiesUseCase implements UseCase<UseCaseResponse<HealthDiaryActivityListResponse>> {

    public final HealthDiaryProvider healthDiaryProvider;
    public Activity activity;
    public String userId;
    public Integer activityType;
    public String startDate;
    public String endDate;
    public int page;
    public int size;
    public String sortField;
    public String sortOrder;
    public int categoryId;

    public GetHistoricalActivitiesUseCase(HealthDiaryProvider healthDiaryProvider) {
        this.healthDiaryProvider = healthDiaryProvider;
    }

    /**
     * Logs the throwable as a warning without a thread header, then returns an error response that
     * carries only message, not the exception.
     */
    public final UseCaseResponse<HealthDiaryActivityListResponse> buildErrorResponse(Exception e, String message) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("GetEventDiaryListUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new GetHistoricalActivitiesError(message));
    }

    /**
     * Stores every query parameter in one step. activity is needed later for the connectivity
     * check, the client id resource and the application instance.
     */
    public void setRequestParams(Activity activity, String userId, Integer activityType, String startDate,
                                 String endDate, int page, int size, String sortField, String sortOrder,
                                 int categoryId) {
        this.activity = activity;
        this.userId = userId;
        this.activityType = activityType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.page = page;
        this.size = size;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.categoryId = categoryId;
    }

    @Override
    public UseCaseResponse<HealthDiaryActivityListResponse> call() {
        // Returns before the provider is touched when there is no network. This check is outside
        // the try, so an exception thrown here is not turned into an error response.
        if (!Utils.isNetworkAvailable(activity)) {
            return buildErrorResponse(new SocketTimeoutException(), "10000");
        }
        try {
            Response<HealthDiaryActivityListResponse> response = healthDiaryProvider.getActivityList(
                    activity.getString(R.string.clientId), Utils.getBearerToken(), userId, activityType, startDate,
                    endDate, page, size, sortField, sortOrder, categoryId);
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();
            // The logout timer is rescheduled above before any status check, so this also happens
            // for 401 and "not OK" replies.
            HealthDiaryActivityListResponse responseBody = response.body();
            // Retrofit's body() is null for an unsuccessful HTTP reply, so 401 is tested before
            // the body is read. Any other non-2xx code makes getResult throw, and the catch
            // answers "10000".
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new GetHistoricalActivitiesError());
            } else if (!responseBody.getResult().equals("OK")) {
                // Forwards the server's own message from the return value when the result is not
                // "OK".
                return new UseCaseResponse<>(new GetHistoricalActivitiesError(responseBody.getReturnValue().getMessage()));
            }
            return new UseCaseResponse<>(responseBody);
        } catch (Exception e){
            return buildErrorResponse(e, "10000");
        }
    }

}
