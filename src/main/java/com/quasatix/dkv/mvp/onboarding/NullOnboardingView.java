/*
 * Implements every OnboardingView method with an empty body, so calls through this object have no
 * effect and return immediately.
 */
package com.quasatix.dkv.mvp.onboarding;

public class NullOnboardingView implements OnboardingView {
  @Override
  public void goLogin() {

  }

  @Override
  public void goSupportFragment() {

  }

  @Override
  public void initUi() {

  }

  @Override
  public void nextPage(int actualPage) {

  }

  @Override
  public void updateDots(int actualPage) {

  }
}
