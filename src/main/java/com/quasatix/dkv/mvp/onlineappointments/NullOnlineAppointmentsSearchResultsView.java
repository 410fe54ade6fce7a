/*
 * Implements OnlineAppointmentsSearchResultsView with no-op methods, so every call is ignored,
 * including both overloads of navigateTo and of onOptionSelected.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullOnlineAppointmentsSearchResultsView implements OnlineAppointmentsSearchResultsView {
	@Override public void initUi() {
	}

	@Override
	public void updateRecyclerView() {

	}

	@Override public void navigateTo(int viewId) {

	}

	/**
	 * This overload adds a speciality type. Both overloads must be implemented because the
	 * interface declares each, and both do nothing.
	 */
	@Override public void navigateTo(int viewId, int specialityType) {

	}

	@Override public void updateUiConnectivity(boolean isConnected) {

	}

	@Override public void onMedicalChartListRetrieved(MedicalChartListDataEntity medicalChartListDataEntities) {

	}

	@Override public void onMedicalChartListFailed(String error) {

	}

	@Override public void showUserLoggedInfo(UserData userData) {

	}

	@Override
	public void onOptionSelected(int sectionPosition, int childPosition) {

	}

	/**
	 * The long-click flag is ignored, just as the positions are.
	 */
	@Override
	public void onOptionSelected(int sectionPosition, int childPosition, boolean isLongClick) {

	}
}
