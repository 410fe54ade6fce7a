/*
 * Calls the health diary presenter can make on its screen, marked by ThreadDecoratedView for
 * wrapping in a thread-dispatching decorator.
 */
package com.quasatix.dkv.mvp.healhdiary;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView public interface HealthDiaryView {
  void initUi();
  void updateUiConnectivity(boolean isConnectionActive);

  void navigateTo(int intentCode);
}
