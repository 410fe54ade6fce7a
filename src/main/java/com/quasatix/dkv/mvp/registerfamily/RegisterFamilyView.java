package com.quasatix.dkv.mvp.registerfamily;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * Unlike RegisterFamiliarView, onError and onSuccess take no arguments, so no message or entity
 * reaches the view.
 */
@ThreadDecoratedView
public interface RegisterFamilyView {
  void closeOfflineInfo();

  void initUI();

  void navigateTo(int navigationItemId);

  /**
   * Show the error
   */
  void onError();

  /**
   * Show the success message
   */
  void onSuccess();

  /**
   * Show the familiar info
   */
  void showFamiliarInfo();

  /**
   * Updates ui with new connectivity
   *
   * @param isOffline
   */
  void updateUIConnectivity(boolean isOffline);
}
