/*
 * Implements every view method as a no-op, so any call made through it has no effect.
 */
package com.quasatix.dkv.mvp.supportandhelp;

import com.quasatix.dkv.entity.UserData;

/**
 * Can be used where a SupportAndHelpView is required but nothing should react to the presenter.
 */
public class NullSupportAndHelpView implements SupportAndHelpView {
  @Override public void hideProgressBar() {

  }

  @Override public void initUi() {

  }

  @Override public void moveTo(Class<?> activity) {

  }

  @Override public void navigateTo(int resource) {

  }

  @Override public void navigateToContactForm(int resource) {

  }

  @Override public void refreshError(String errorMessage) {

  }

  @Override public void sendUserLoggedInfo() {

  }

  @Override public void setPhone(String string) {

  }

  @Override public void showEmailSendFailure(String errorMessage) {

  }

  @Override public void showEmailSendSucceeded() {

  }

  @Override public void showProgressBar() {

  }

  @Override public void showUserLoggedInfo(UserData userData) {

  }
}
