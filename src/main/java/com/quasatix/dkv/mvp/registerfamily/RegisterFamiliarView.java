package com.quasatix.dkv.mvp.registerfamily;

import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * All methods return void, so DecoratedRegisterFamiliarView can post them through a ThreadSpec. It
 * does so for every method except initUI.
 */
@ThreadDecoratedView
public interface RegisterFamiliarView {
  void closeOfflineInfo();

  void initUI();

  void navigateTo(int navigationItemId);

  /**
   * @param familiar the error message to show
   */
  void onError(String familiar);

  /**
   * @param familiar the registered familiar data
   */
  void onSuccess(RegisterFamiliarDataEntity familiar);

  /**
   * Refresh token error
   * @param error
   */
  void refreshError(String error);

  /**
   * Show the familiar info
   */
  void showFamiliarInfo();

  /**
   * Show the logged user info
   * @param userData
   */
  void showUserLoggedInfo(UserData userData);

  /**
   * Updates ui with new connectivity
   *
   * @param isOffline
   */
  void updateUIConnectivity(boolean isOffline);
}
