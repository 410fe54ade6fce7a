/*
 * Implements OnlineAppointmentsView with methods that do nothing, so audit, coach, Mediktor
 * sign-up and navigation calls are all ignored. No argument is read, so null values, including
 * null Boolean flags, cause no unboxing failure here.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.entity.UserData;

public class NullOnlineAppointmentsView implements OnlineAppointmentsView {
	@Override public void initUi() {
	}

	@Override
	public void coachAvailable( AvailableCoachResponse availableCoachResponse ) {

	}

	@Override
	public void coachError( String errorMessage ) {

	}

	@Override public void navigateTo(int viewId) {

	}

	@Override public void onAuditSendFailed() {

	}

	@Override public void onAuditSendSuccess(AuditResponse response) {

	}

	/**
	 * Null Booleans are accepted, because neither flag is unboxed or read.
	 */
	@Override public void onOptionSelected(Boolean isMediktor, Boolean isCoachAgenda) {

	}

	@Override public void refreshError(String error) {

	}

	@Override public void signFamilyMediktor(MediktorResponse mediktorResponse) {

	}

	@Override public void signFamilyMediktorError(String error) {

	}

	@Override public void signMediktor(MediktorResponse mediktorResponse) {

	}

	@Override public void signMediktorError(String error) {

	}

	/**
	 * Matches the interface's boxed Boolean parameter. The value is never unboxed, so null is
	 * harmless.
	 */
	@Override public void updateUiConnectivity(Boolean isConnected) {

	}

	@Override public void updateUserLoggerInfo(UserData userData) {

	}
}
