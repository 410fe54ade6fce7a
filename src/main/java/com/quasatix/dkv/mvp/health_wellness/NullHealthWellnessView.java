/*
 * Implements HealthWellnessView with methods that all do nothing, so a presenter can call any
 * callback on it and nothing happens.
 */
package com.quasatix.dkv.mvp.health_wellness;

import com.quasatix.dkv.api.entity.AllFeaturesResponse;
import com.quasatix.dkv.api.entity.ReservationsResponse;

public class NullHealthWellnessView implements HealthWellnessView {

	/**
	 * Even initUi is empty, so no UI is built through this view.
	 */
	@Override
	public void initUi() {}

	@Override
	public void updateUiConnectivity(boolean connectivityON) {}

	@Override
	public void navigateTo(int position) {}

	@Override
	public void refreshError(String e) {
	}

	@Override
	public void onReservationsSuccess(ReservationsResponse response) {

	}

	@Override
	public void onReservationsError(String error) {

	}

	@Override
	public void onAllFeaturesSuccess(AllFeaturesResponse response) {

	}

	@Override
	public void onAllFeaturesError(String error) {

	}


}
