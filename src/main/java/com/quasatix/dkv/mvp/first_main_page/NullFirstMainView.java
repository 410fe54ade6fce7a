/*
 * Gives FirstMainView a do-nothing form: each of its six methods has an empty body, so calls
 * through it are ignored without error.
 */
package com.quasatix.dkv.mvp.first_main_page;

public class NullFirstMainView implements FirstMainView {
  @Override public void initUi() {
  }

  @Override public void updateUiConnectivity(boolean isConnectionActive) {
  }

  @Override public void navigateTo(int intent) {
  }

  @Override public void openDigitalDoctor() {
  }

  @Override public void openExternalApp(String nameApp) {

  }

  @Override public void openExternalAppHome() {

  }
}
