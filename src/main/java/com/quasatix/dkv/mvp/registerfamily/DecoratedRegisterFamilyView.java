/*
 * Forwards every RegisterFamilyView call to a wrapped view, running each one through
 * threadSpec.execute as a Runnable so the ThreadSpec picks the thread; initUI is the one exception
 * and is called directly.
 */
package com.quasatix.dkv.mvp.registerfamily;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedRegisterFamilyView implements RegisterFamilyView {
  public final RegisterFamilyView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedRegisterFamilyView(
      RegisterFamilyView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override public void closeOfflineInfo() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.closeOfflineInfo();
      }
    });
  }

  /**
   * Called straight through without threadSpec, so the wrapped view's initUI has run by the time
   * this returns.
   */
  @Override public void initUI() {
    undecoratedView.initUI();
  }

  @Override public void navigateTo(final int navigationItemId) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(navigationItemId);
      }
    });
  }

  /**
   * onError and onSuccess carry no data, so the Runnable forwards only the call itself.
   */
  @Override public void onError() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onError();
      }
    });
  }

  @Override public void onSuccess() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccess();
      }
    });
  }

  @Override public void showFamiliarInfo() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamiliarInfo();
      }
    });
  }

  /**
   * isOffline is a final parameter, so the Runnable forwards the value given at call time.
   */
  @Override public void updateUIConnectivity(final boolean isOffline) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUIConnectivity(isOffline);
      }
    });
  }
}
