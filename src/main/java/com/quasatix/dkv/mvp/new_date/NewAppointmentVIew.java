/*
 * Lists the callbacks the appointment presenter makes on its screen. The ThreadDecoratedView
 * annotation marks it for that library's thread decoration, which matches
 * DecoratedNewAppointmentVIew.
 */
package com.quasatix.dkv.mvp.new_date;

import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface NewAppointmentVIew {

  /**
   * Each entry is a "name lastName" string built by the presenter; the array is empty, not null,
   * when there are no family members.
   */
  void familiarNameList(String[] nameList);

  void initUi();

  void navigateTo(int itemMenuId);

  void onError(String message);

  void onSuccess(HealthDiaryEventCreateDataEntity mDataEntity);

  void onSuccessEditEvent(HealthDiaryEventCreateDataEntity mDataEntity);

  void refreshError(String message);

  void showFamilyError();

  void showFamilyInfo(FamilyDataEntity model);

  void showUserLoggedInfo(UserData userData);

  void updateUiConnectivity(boolean isConnected);

  void userClicked();
}
