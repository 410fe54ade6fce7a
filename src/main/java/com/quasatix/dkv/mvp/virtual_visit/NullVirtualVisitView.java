package com.quasatix.dkv.mvp.virtual_visit;

import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;

/**
 * Every callback does nothing and stores nothing. A holder of this view can call any method
 * without a null check, and every result sent here is discarded.
 */
public class NullVirtualVisitView implements VirtualVisitView {

  @Override public void initUi() {
    // Do nothing, this is a null object
  }

  @Override public void showUserLoggedInfo(UserData userDataEntity) {
    // Do nothing, this is a null object
  }

  @Override public void showFamilyInfo(FamilyDataEntity familyDataEntity) {
    // Do nothing, this is a null object
  }

  @Override public void showFamilyDataFetchingError(String error) {
    // Do nothing, this is a null object
  }

  @Override public void onClientDataRetrieved(ClientDataEntity clientDataEntity) {
    // Do nothing, this is a null object
  }

  @Override public void onClientDataFailed(String error) {
    // Do nothing, this is a null object
  }

  @Override public void onMedicalChartRetrieved(
      MedicalChartListDataEntity medicalChartListDataEntity) {
    // Do nothing, this is a null object
  }

  @Override public void onMedicalChartFailed(String error) {
    // Do nothing, this is a null object
  }

  @Override public void openDigitalDoctor() {
    // Do nothing, this is a null object
  }

  @Override public void refreshError(String errorMessage) {
    // Do nothing, this is a null object
  }

  @Override public void updateUiConnectivity(boolean isConnected) {
    // Do nothing, this is a null object
  }

  @Override public void familiarNameList(String[] switchList) {
    // Do nothing, this is a null object
  }

  /**
   * Navigation requests are dropped, not queued. A view that replaces this one later will not
   * receive them.
   */
  @Override public void navigateTo(int menuItem) {
    // Do nothing, this is a null object
  }

  @Override public void navigateTo(int menuItem, int activity) {
    // Do nothing, this is a null object
  }

  /**
   * The Mediktor response is discarded, so nothing sent here reaches a view that is attached
   * afterwards.
   */
  @Override public void signMediktor(MediktorResponse mediktorResponse) {
    // Do nothing, this is a null object
  }

  @Override public void signMediktorError(String errorMessage) {
    // Do nothing, this is a null object
  }

  @Override public void signFamilyMediktor(MediktorResponse mediktorResponse) {
    // Do nothing, this is a null object
  }

  @Override public void signFamilyMediktorError(String errorMessage) {
    // Do nothing, this is a null object
  }

  @Override public void updateFamilyInfo(FamilyDataEntity familyDataEntity) {
    // Do nothing, this is a null object
  }

  @Override public void showFamilyError(String error) {
    // Do nothing, this is a null object
  }

  @Override public void onAuditSendSuccess(AuditResponse auditResponse) {
    // Do nothing, this is a null object
  }

  @Override public void onAuditSendFailed() {
    // Do nothing, this is a null object
  }
}
