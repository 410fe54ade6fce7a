/*
 * Implements OnlineAppointmentsConfiguratorView with empty methods, so any call, with any argument
 * including null, does nothing and returns at once. It can be supplied wherever a configurator
 * view is required but no screen should react, and the presenter's calls on it then have no
 * visible effect.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullOnlineAppointmentsConfiguratorView implements OnlineAppointmentsConfiguratorView {

	@Override public void initUi() {
	}

	@Override
	public void navigateTo( int viewId ) {

	}

	@Override public void refreshError(String error) {

	}

	@Override public void onOptionSelected(String appointmentId) {

	}

	@Override public void updateUiConnectivity(boolean isConnected) {

	}

	@Override public void onAppointmentAvailibilityRetrieved(AppointmentAvailabilityListDataEntity entity) {

	}

	@Override public void updateGeneralInfo() {

	}

	@Override public void onAppointmentAvailabilityFailed(String error) {

	}

	@Override public void onSuccess() {

	}

	@Override public void onError(String error) {

	}

	@Override public void showUserLoggedInfo( UserData userData ) {

	}
}
