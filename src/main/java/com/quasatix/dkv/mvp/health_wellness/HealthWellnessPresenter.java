/*
 * Drives the health and wellness screen by running the reservations and all-features use cases
 * through a UseCaseInvoker and reporting each outcome to the view. A 401 error triggers one token
 * refresh and then a full repeat of the same request. A second 401 before any success sends the
 * user to login. isFirstErrorOAuthToken holds that state, is shared by both requests and is reset
 * by any success.
 */
package com.quasatix.dkv.mvp.health_wellness;

import android.app.Activity;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.usecase.allFeatureClubSalud.AllFeatureClubSaludError;
import com.quasatix.dkv.usecase.allFeatureClubSalud.AllFeatureClubSaludUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshDataError;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.reservationsClubSalud.ReservationsClubSaludError;
import com.quasatix.dkv.usecase.reservationsClubSalud.ReservationsClubSaludUseCase;

public class HealthWellnessPresenter extends Presenter<HealthWellnessView> {

	/**
	 * True while a refresh may still be tried; set false when a refresh starts and back to true on
	 * a success of either request.
	 */
	public Boolean isFirstErrorOAuthToken = true;

	public final UseCaseInvoker useCaseInvoker;
	public final RefreshTokenUseCase refreshTokenUseCase;
	public final ReservationsClubSaludUseCase reservationsClubSaludUseCase;
	public final AllFeatureClubSaludUseCase allFeatureClubSaludUseCase;

	public HealthWellnessPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
								   RefreshTokenUseCase refreshTokenUseCase,
								   ReservationsClubSaludUseCase reservationsClubSaludUseCase,
								   AllFeatureClubSaludUseCase allFeatureClubSaludUseCase) {
		super(viewInjector, HealthWellnessView.class);
		this.useCaseInvoker = useCaseInvoker;
		this.refreshTokenUseCase = refreshTokenUseCase;
		this.reservationsClubSaludUseCase = reservationsClubSaludUseCase;
		this.allFeatureClubSaludUseCase = allFeatureClubSaludUseCase;
	}

	@Override
	public void onViewAttached() {
		getView().initUi();
	}

	/**
	 * The Boolean is unboxed for the view's boolean parameter, so a null value throws
	 * NullPointerException.
	 */
	public void connectivityChanged(Boolean isConnectivityON) {
		getView().updateUiConnectivity(isConnectivityON);
	}

	public void getReservations(final Activity activity) {
		// The use case needs the activity before it runs, so it is set ahead of every execution,
		// retries included.
		reservationsClubSaludUseCase.setActivity(activity);
		new UseCaseExecution<>(reservationsClubSaludUseCase).result(reservationsResponse -> {
			// Resets the flag so a later 401 may again try one refresh.
			isFirstErrorOAuthToken = true;
			getView().onReservationsSuccess(reservationsResponse);
		}).error(ReservationsClubSaludError.class, reservationsError -> {
			String messageError = reservationsError.getMessage();
			// A 401 means the OAuth token expired: refresh it and retry
			if(messageError.equalsIgnoreCase("401")) {
				// Example: the first 401 finds the flag true, sets it false and refreshes; if the
				// repeated request gets 401 again, the flag is still false and the user is logged
				// out.
				if (isFirstErrorOAuthToken) {
					isFirstErrorOAuthToken = false;
					// After a successful refresh, the whole request is repeated by calling this
					// method again, so a further 401 logs the user out.
					new UseCaseExecution<>(refreshTokenUseCase).result(result -> {
						getReservations(activity);
					}).error(RefreshDataError.class, error -> {
						// A failed refresh leaves the flag false, so the next 401 on either
						// request logs out instead of refreshing.
						getView().refreshError("Token Error");
					}).execute(useCaseInvoker);
				} else {
					Utils.logoutToLogin(activity);
				}
			} else {
				// Any other error text goes through Utils.convertError before it reaches the view.
				getView().onReservationsError(Utils.convertError(messageError));
			}
		}).execute(useCaseInvoker);
	}

	public void getAllFeatures(final Activity activity, final String memberToken) {
		// The retry below calls this method again with the same activity and token, so this setup
		// is repeated before each run.
		allFeatureClubSaludUseCase.setup(activity, memberToken);
		new UseCaseExecution<>(allFeatureClubSaludUseCase).result(allFeatureClubSaludResponse -> {
			isFirstErrorOAuthToken = true;
			getView().onAllFeaturesSuccess(allFeatureClubSaludResponse);
		}).error(AllFeatureClubSaludError.class, allFeatureResponseError -> {
			String messageError = allFeatureResponseError.getMessage();
			// A 401 means the OAuth token expired: refresh it and retry
			if(messageError.equalsIgnoreCase("401")) {
				// This is the flag getReservations also uses, so a refresh already spent there
				// makes a 401 here log out directly.
				if (isFirstErrorOAuthToken) {
					isFirstErrorOAuthToken = false;
					new UseCaseExecution<>(refreshTokenUseCase).result(result -> {
						getAllFeatures(activity, memberToken);
					}).error(RefreshDataError.class, error -> {
						getView().refreshError("Token Error");
					}).execute(useCaseInvoker);
				} else {
					Utils.logoutToLogin(activity);
				}
			} else {
				getView().onAllFeaturesError(Utils.convertError(messageError));
			}
		}).execute(useCaseInvoker);
	}
	
}
