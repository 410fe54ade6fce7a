/*
 * Implements FeedbackView with methods that all have empty bodies, so any call made through an
 * instance has no effect and throws nothing.
 */
package com.quasatix.dkv.mvp.feedback;

import com.quasatix.dkv.entity.UserData;

public class NullFeedbackView implements FeedbackView {
  @Override public void initUi() {
  }

  @Override public void updateUiConnectivity(boolean isConnectionActive) {
  }

  @Override public void showUserLoggedInfo(UserData userData) {

  }

  @Override public void redirectContactForm() {

  }

  @Override public void redirectPlayStore() {

  }
}
