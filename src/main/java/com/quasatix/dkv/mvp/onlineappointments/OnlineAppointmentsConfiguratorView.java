/*
 * Declares the calls the configurator presenter makes on its screen: UI setup, navigation,
 * availability results and failures, create-event success or error, and display of logged-in user
 * data.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * The annotation comes from the same thread-decoration library whose ThreadSpec the Decorated
 * views use.
 */
@ThreadDecoratedView
public interface OnlineAppointmentsConfiguratorView {
	void initUi();
	void refreshError( final String error );
	void navigateTo( final int viewId );
	void onAppointmentAvailibilityRetrieved( final AppointmentAvailabilityListDataEntity response );
	void updateUiConnectivity(boolean isConnected);
	void updateGeneralInfo();
	void onAppointmentAvailabilityFailed( final String errorMessage );
	void onSuccess();
	void onError( final String errorMessage );
	void onOptionSelected( final String appointmentId );
	void showUserLoggedInfo( final UserData userInfoEntity );
}
