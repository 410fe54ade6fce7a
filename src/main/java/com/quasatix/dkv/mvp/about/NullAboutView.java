/*
 * Implements AboutView with methods that all do nothing, so any call made on it is dropped without
 * effect or error.
 */
package com.quasatix.dkv.mvp.about;

public class NullAboutView implements AboutView {

  @Override
  public void initUi() {
    // NO-OP
  }

  @Override
  public void navigateTo(int requestCode) {
    // NO OP
  }

  @Override
  public void updateUiConnectivity(boolean status) {
    // NO OP
  }
}
