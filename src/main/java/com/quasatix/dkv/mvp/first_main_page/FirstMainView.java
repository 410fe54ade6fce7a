/*
 * Commands that the first main page presenter sends to its screen; ThreadDecoratedView marks the
 * interface for wrapping by a thread-dispatching decorator such as DecoratedFirstMainView.
 */
package com.quasatix.dkv.mvp.first_main_page;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView public interface FirstMainView {
  void initUi();
  void updateUiConnectivity(boolean isConnectionActive);

  /**
   * Receives one of the ChildGenerator fragment codes.
   */
  void navigateTo(int intentCode);

  void openDigitalDoctor();
  void openExternalApp(String nameApp);
  void openExternalAppHome();
}
