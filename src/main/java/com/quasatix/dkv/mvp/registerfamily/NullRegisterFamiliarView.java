/*
 * Implements RegisterFamiliarView with empty bodies, so any call with any arguments, null
 * included, does nothing and returns. It can be passed wherever a RegisterFamiliarView is required
 * but no screen should react.
 */
package com.quasatix.dkv.mvp.registerfamily;

import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullRegisterFamiliarView implements RegisterFamiliarView {
  @Override public void closeOfflineInfo() {

  }

  @Override public void initUI() {

  }

  @Override public void navigateTo(int navigationItemId) {

  }

  @Override public void onError(String message) {

  }

  @Override public void onSuccess(RegisterFamiliarDataEntity familiar) {

  }

  @Override public void refreshError(String message) {

  }

  @Override public void showFamiliarInfo() {

  }

  @Override public void showUserLoggedInfo(UserData userData) {

  }

  @Override public void updateUIConnectivity(boolean isOffline) {

  }
}
