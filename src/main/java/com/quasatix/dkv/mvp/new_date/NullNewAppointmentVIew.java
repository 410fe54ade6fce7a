/*
 * Gives a NewAppointmentVIew whose callbacks all have empty bodies, so calls made through it leave
 * no effect and never throw. Arguments are never read, so null entities, messages or arrays are
 * all accepted.
 */
package com.quasatix.dkv.mvp.new_date;

import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullNewAppointmentVIew implements NewAppointmentVIew {
  /**
   * The array is neither stored nor iterated, so its length does not matter.
   */
  @Override public void familiarNameList(String[] nameList) {

  }

  @Override public void initUi(){

  }

  @Override public void navigateTo(int itemMenuId) {

  }

  @Override public void onError(String message) {

  }

  @Override public void onSuccess(HealthDiaryEventCreateDataEntity mDataEntity) {

  }

  @Override public void onSuccessEditEvent(HealthDiaryEventCreateDataEntity mDataEntity) {

  }

  @Override public void refreshError(String message) {

  }

  @Override public void showFamilyError() {

  }

  @Override public void showFamilyInfo(FamilyDataEntity model) {

  }

  @Override public void showUserLoggedInfo(UserData userData) {

  }

  /**
   * The connectivity flag is ignored, so true and false behave the same.
   */
  @Override public void updateUiConnectivity(boolean connected) {

  }

  @Override public void userClicked() {

  }
}
