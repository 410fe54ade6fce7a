/*
 * Implements RegisterFamilyView with an empty body for every method, so calls on it, with any
 * argument, have no effect.
 */
package com.quasatix.dkv.mvp.registerfamily;

public class NullRegisterFamilyView implements RegisterFamilyView {
  @Override public void closeOfflineInfo() {

  }

  @Override public void initUI() {

  }

  @Override public void navigateTo(int navigationItemId) {

  }

  @Override public void onError() {

  }

  @Override public void onSuccess() {

  }

  @Override public void showFamiliarInfo() {

  }

  @Override public void updateUIConnectivity(boolean isOffline) {

  }
}
