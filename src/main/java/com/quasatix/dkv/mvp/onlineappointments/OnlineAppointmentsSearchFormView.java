/*
 * Callbacks that the search form presenter invokes: UI setup and navigation, per-widget refresh
 * requests, cached province and locality data, family, speciality and client data results with
 * their failure messages, and a token refresh error.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.List;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface OnlineAppointmentsSearchFormView {

  void initUi();

  void navigateTo(int screenId);

  void updateUiConnectivity(boolean isConnected);

  void updateUserLoggerInfo(UserData userData);

  void updateProvincesLocalitiesInfo(ProvinceLocalitiesDataEntity provinceLocalitiesInfo);

  /**
   * Called from the presenter's matching update method with no data, so the view must work out the
   * widget's new state itself.
   */
  void updateDoctorTextView();

  void updateCenterTextView();

  void updateSpecialityAutoCompleteTextView();

  void updateCityAutoCompleteTextView();

  void updateFamilyCustomSelectTextView();

  void updateFamilyInfo(FamilyDataEntity familyInfo);

  void showFamilyDataFetchingError(String message);

  void updateSwitch();

  void updateSearchButton();

  void onOptionSelected(RegisteredFamiliarDataEntity registeredFamiliarDataEntity);

  void onSpecialitiesRetrieved(List<SpecialitiesEntity> result);

  void onSpecialitiesFailed(String s);

  void onClientDataRetrieved(ClientDataEntity result);

  /**
   * Receives the fixed text "Token Error" from the presenter when a token refresh fails.
   */
  void refreshError(String token_error);

  void onClientDataFailed(String message);
}
