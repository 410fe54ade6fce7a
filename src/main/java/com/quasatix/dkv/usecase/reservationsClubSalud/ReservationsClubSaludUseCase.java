/*
 * Fetches reservations from the Club Salud provider and wraps them in a use-case response.
 * setActivity must be called first, because call reads the app id and secret from the activity's
 * string resources and casts its application to DkvApp to schedule the logout timer. The request
 * also carries the bearer token and the access token from Utils. A 401, a body code other than
 * "200", or any exception becomes a ReservationsClubSaludError.
 */
package com.quasatix.dkv.usecase.reservationsClubSalud;

import android.app.Activity;

import com.ml.architecture.mvp.usecase.UseCase;
import com.ml.architecture.mvp.usecase.UseCaseResponse;
import com.ml.logs.LogInfo;
import com.ml.logs.LogcatWritter;
import com.quasatix.dkv.DkvApp;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.ReservationsResponse;
import com.quasatix.dkv.api.provider.ClubSaludProvider;
import com.quasatix.dkv.general.utils.Utils;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class ReservationsClubSaludUseCase implements UseCase<UseCaseResponse<ReservationsResponse>> {
    public final ClubSaludProvider provider;
    public Activity activity;


    public ReservationsClubSaludUseCase(ClubSaludProvider provider) {
        this.provider = provider;
    }

    /**
     * Logs under the "ReservationsUseCase" tag and stores the code as the error message, so
     * getMessage returns, for example, "10000".
     */
    public final UseCaseResponse<ReservationsResponse> buildErrorResponse(Exception e, String errorCode) {
        LogcatWritter.getInstance().warning(new LogInfo.Builder()
                .addShowThreadHeader(false)
                .addMessage("ReservationsUseCase")
                .addThrowable(e));
        return new UseCaseResponse<>(new ReservationsClubSaludError(errorCode));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public UseCaseResponse<ReservationsResponse> call() {
        Response<ReservationsResponse> reservationsResponse;

        try {
            reservationsResponse = provider.getReservations(activity.getString(R.string.x_club_app_id),
                    activity.getString(R.string.x_club_app_secret),
                    Utils.getBearerToken(), Utils.getAccessToken());
            ((DkvApp) activity.getApplication()).scheduleLogoutTimer();

            if (reservationsResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return new UseCaseResponse<>(new ReservationsClubSaludError("401"));
            } else if (!reservationsResponse.body().getCode().equals("200")) {
                // Passes the server's own message through as the error text.
                return new UseCaseResponse<>(new ReservationsClubSaludError(reservationsResponse.body().getMessage()));
            }

        } catch (Exception e) {
            return buildErrorResponse(e, "10000");
        }
        return new UseCaseResponse<>(reservationsResponse.body());
    }
}
