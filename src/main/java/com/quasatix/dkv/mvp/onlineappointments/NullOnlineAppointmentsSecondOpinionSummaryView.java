/*
 * Implements OnlineAppointmentsSecondOpinionSummaryView with three empty methods, so every call is
 * ignored.
 */
package com.quasatix.dkv.mvp.onlineappointments;

public class NullOnlineAppointmentsSecondOpinionSummaryView implements OnlineAppointmentsSecondOpinionSummaryView {
	@Override public void initUi() {
	}

	@Override public void updateUiConnectivity(boolean isConnected) {
	}

	@Override public void navigateTo(int viewId) {
	}
}
