/*
 * Wraps a HealthDiaryView: navigateTo and updateUiConnectivity are each packed into a Runnable and
 * run through threadSpec, while initUi goes directly to the wrapped view on the caller's thread.
 */
package com.quasatix.dkv.mvp.healhdiary;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedHealthDiaryView implements HealthDiaryView{

  public final HealthDiaryView undecoratedView;

  public final ThreadSpec threadSpec;

  public DecoratedHealthDiaryView(HealthDiaryView undecoratedView,
      ThreadSpec threadSpec) {
    this.undecoratedView= undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override public void initUi() {
    undecoratedView.initUi();
  }

  /**
   * The destination code is captured and delivered unchanged when threadSpec runs the Runnable.
   */
  @Override public void navigateTo(int destinationCode) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(destinationCode);
      }
    });
  }

  @Override public void updateUiConnectivity(boolean isConnectionActive) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUiConnectivity(isConnectionActive);
      }
    });
  }
}
