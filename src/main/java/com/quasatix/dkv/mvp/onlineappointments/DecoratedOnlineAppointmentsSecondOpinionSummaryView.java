/*
 * Decorator for the second-opinion summary screen with three forwards. navigateTo and
 * updateUiConnectivity are wrapped in Runnables and run through threadSpec, while initUi goes
 * straight to the wrapped view on the calling thread.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOnlineAppointmentsSecondOpinionSummaryView implements OnlineAppointmentsSecondOpinionSummaryView{
  public final OnlineAppointmentsSecondOpinionSummaryView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedOnlineAppointmentsSecondOpinionSummaryView(OnlineAppointmentsSecondOpinionSummaryView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override
  public void initUi() {
    undecoratedView.initUi();
  }

  @Override
  public void navigateTo(final int whereTo) {
    // whereTo is final so the anonymous Runnable can capture its value for the call it makes.
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.navigateTo(whereTo);
      }
    });
  }

  @Override
  public void updateUiConnectivity(final boolean isConnected) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateUiConnectivity(isConnected);
      }
    });
  }

}
