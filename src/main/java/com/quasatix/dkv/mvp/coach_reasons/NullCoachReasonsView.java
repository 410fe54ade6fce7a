/*
 * Implements every CoachReasonsView callback as an empty method, so presenter calls made through
 * it, including results and errors, are dropped. No argument is read, so nulls pass without
 * effect.
 */
package com.quasatix.dkv.mvp.coach_reasons;

import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullCoachReasonsView implements CoachReasonsView {
  public NullCoachReasonsView() {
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

  /**
   * The parameter receives whatever text the caller sends as the error message.
   */
  @Override
  public void createError(String serviceTitle) {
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
