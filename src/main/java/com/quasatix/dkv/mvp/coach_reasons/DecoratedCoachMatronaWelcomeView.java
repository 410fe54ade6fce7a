/*
 * Wraps a CoachMatronaWelcomeView. navigateTo and updateUiConnectivity reach the wrapped view
 * inside Runnables that the ThreadSpec runs, while initUi calls it directly.
 */
package com.quasatix.dkv.mvp.coach_reasons;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedCoachMatronaWelcomeView implements CoachMatronaWelcomeView {
  public final CoachMatronaWelcomeView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedCoachMatronaWelcomeView(CoachMatronaWelcomeView undecoratedView,
      ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  /**
   * A direct call, unlike the other two methods, so there is no thread handoff here.
   */
  @Override
  public void initUi() {
    undecoratedView.initUi();
  }

  @Override
  public void navigateTo(final int menuOption) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(menuOption);
      }
    });
  }

  @Override
  public void updateUiConnectivity(final boolean isConnected) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUiConnectivity(isConnected);
      }
    });
  }
}
