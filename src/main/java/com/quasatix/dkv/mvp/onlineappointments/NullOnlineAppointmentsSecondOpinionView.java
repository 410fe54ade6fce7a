/*
 * Implements OnlineAppointmentsSecondOpinionView with empty methods, so every call returns at once
 * without effect, whether it is a UI update, a query-send result or an error message. Because it
 * implements the same interface, DecoratedOnlineAppointmentsSecondOpinionView can wrap it like any
 * other view.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.api.entity.EmailResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullOnlineAppointmentsSecondOpinionView implements OnlineAppointmentsSecondOpinionView {

	@Override public void initUi() {
	}

	@Override public void showFamilyDataFetchingError(String errorMessage) {

	}

	@Override public void navigateTo(int viewId) {

	}

	@Override public void refreshError(String error) {

	}

	@Override public void showQuerySendFailure( String errorMessage ) {

	}

	/**
	 * The EmailResponse is never read, whether it is null or not.
	 */
	@Override public void showQuerySendSucceeded( EmailResponse emailResponse ) {

	}

	@Override public void updateFamilyCustomSelectTextView() {

	}

	@Override public void updateUiConnectivity(boolean isConnected) {

	}

	@Override public void updateQueryText(String query) {

	}

	@Override public void updateUserLoggerInfo(UserData userData) {

	}

	@Override public void updateFamilyInfo(FamilyDataEntity familyInfo) {
	}
}
