/*
 * A DocumentView whose every method does nothing, so calls made on it have no effect.
 */
package com.quasatix.dkv.mvp.document_view;

import com.quasatix.dkv.entity.UserData;

public class NullDocumentView implements DocumentView {

  @Override
  public void initUi() {

  }

  @Override
  public void navigateTo(int screenNumber) {

  }

  @Override public void showUserLoggedInfo(UserData userData) {

  }

  @Override public void updateUiConnectivity(boolean connectivityState) {

  }
}
