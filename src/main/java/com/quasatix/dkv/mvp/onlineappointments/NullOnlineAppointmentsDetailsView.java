/*
 * Implements OnlineAppointmentsDetailsView with methods that do nothing, so every call is silently
 * ignored whatever its arguments.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.UserData;

public class NullOnlineAppointmentsDetailsView implements OnlineAppointmentsDetailsView {
	@Override public void initUi() {
	}

	@Override public void updateGeneralInfo(OnlineAppointmentInfo onlineAppointmentInfo) {

	}

	@Override public void onConfirmAppointmentRetrieved(AppointmentConfirmDataEntity data) {

	}

	@Override public void onConfirmAppointmentFailed(String error) {

	}

	@Override public void updateUiConnectivity(boolean isConnected) {

	}

	/**
	 * The name refreshEror is kept as declared so that this method overrides the interface method,
	 * and renaming it only here would break compilation.
	 */
	@Override public void refreshEror(String error) {

	}

	@Override public void showUserLoggedInfo(UserData userData) {

	}

	@Override public void navigateTo(int viewId) {

	}
}
