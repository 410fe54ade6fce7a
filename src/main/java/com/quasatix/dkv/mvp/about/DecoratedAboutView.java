/*
 * Wraps another AboutView and forwards each call to it. navigateTo and updateUiConnectivity are
 * wrapped in Runnables handed to threadSpec.execute, so threadSpec decides on which thread and
 * when the wrapped view sees them. initUi calls the wrapped view directly on the caller's thread.
 */
package com.quasatix.dkv.mvp.about;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedAboutView implements AboutView {

  public final AboutView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedAboutView(AboutView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override
  public void initUi() {
    undecoratedView.initUi();
  }

  @Override
  public void navigateTo(final int requestCode) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.navigateTo(requestCode);
      }
    });
  }

  @Override
  public void updateUiConnectivity(final boolean status) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateUiConnectivity(status);
      }
    });
  }
}
