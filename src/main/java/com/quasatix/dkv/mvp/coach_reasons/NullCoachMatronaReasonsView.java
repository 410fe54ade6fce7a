/*
 * Implements every CoachMatronaReasonsView callback as an empty method, so any call through it,
 * whether a result, error or navigation, has no effect. Arguments are never read, so null values
 * are accepted everywhere.
 */
package com.quasatix.dkv.mvp.coach_reasons;

import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullCoachMatronaReasonsView implements CoachMatronaReasonsView {
  public NullCoachMatronaReasonsView() {
  }

  @Override
  public void initUi() {
  }

  @Override
  public void navigateTo(int menuOption) {
  }

  @Override
  public void createSuccess(CreateCoachResponse createCoachResponse) {
  }

  @Override
  public void createError(String message) {
  }

  @Override
  public void updateUiConnectivity(boolean isConnected) {
  }

  @Override
  public void getOpenList(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity) {
  }

  @Override
  public void refreshError(String message) {
  }

  @Override
  public void getOpenListError(String message) {
  }

  @Override
  public void showUserLoggedInfo(UserData userLoggedInfo) {
  }
}
