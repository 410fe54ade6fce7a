/*
 * Implements OnlineAppointmentsSearchFormView with empty bodies, so each call returns immediately
 * without effect, from UI refresh requests to data callbacks and navigation. Arguments such as
 * lists, entities and error strings are never read, so null or empty values cause no failure. It
 * fits wherever a search form view must be present but nothing should be displayed.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.List;

public class NullOnlineAppointmentsSearchFormView implements OnlineAppointmentsSearchFormView {
	@Override public void initUi() {
	}

	@Override public void updateFamilyCustomSelectTextView() {

	}

	@Override public void showFamilyDataFetchingError(String error) {

	}

	@Override public void updateSpecialityAutoCompleteTextView() {

	}

	/**
	 * Receives a single ProvinceLocalitiesDataEntity despite the plural parameter name, and
	 * ignores it like every other argument.
	 */
	@Override
	public void updateProvincesLocalitiesInfo(ProvinceLocalitiesDataEntity provinceLocalitiesDataEntities) {

	}

	@Override public void updateCityAutoCompleteTextView() {

	}

	@Override public void updateCenterTextView() {

	}

	@Override public void updateDoctorTextView() {

	}

	@Override public void updateSwitch() {

	}

	@Override public void updateSearchButton() {

	}

	@Override public void refreshError(String error) {

	}

	/**
	 * A null or empty list is accepted, because the list is never read.
	 */
	@Override public void onSpecialitiesRetrieved(List<SpecialitiesEntity> specialitiesEntities) {

	}

	@Override public void onSpecialitiesFailed(String error) {

	}

	@Override public void updateUiConnectivity(boolean isConnected) {

	}

	@Override public void updateUserLoggerInfo(UserData userData) {

	}

	@Override public void updateFamilyInfo(FamilyDataEntity familyInfo) {

	}

	@Override public void onClientDataRetrieved(ClientDataEntity clientDataEntity) {

	}

	@Override public void onClientDataFailed(String error) {

	}

	@Override public void onOptionSelected(RegisteredFamiliarDataEntity registeredFamiliarDataEntity) {

	}

	@Override public void navigateTo(int viewId) {

	}
}
