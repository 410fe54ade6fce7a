/*
 * Empty CoachMatronaWelcomeView: initUi, navigateTo and updateUiConnectivity all do nothing.
 */
package com.quasatix.dkv.mvp.coach_reasons;

public class NullCoachMatronaWelcomeView implements CoachMatronaWelcomeView {
  public NullCoachMatronaWelcomeView() {
  }

  @Override
  public void initUi() {
  }

  @Override
  public void navigateTo(int menuOption) {
  }

  @Override
  public void updateUiConnectivity(boolean isConnected) {
  }
}
