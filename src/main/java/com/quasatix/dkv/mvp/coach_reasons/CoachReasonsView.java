/*
 * Lists the calls the coach-reasons presenter makes into its screen: UI setup, navigation,
 * connectivity, case-creation results, the open-case list, token errors and logged-user info. The
 * annotation marks the interface for the thread-decorated-view library.
 */
package com.quasatix.dkv.mvp.coach_reasons;

import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface CoachReasonsView {
  void initUi();

  void navigateTo(int menuOption);

  void createSuccess(CreateCoachResponse createCoachResponse);

  void createError(String message);

  void updateUiConnectivity(boolean isConnected);

  void getOpenList(CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity);

  void refreshError(String message);

  void getOpenListError(String message);

  void showUserLoggedInfo(UserData userLoggedInfo);
}
