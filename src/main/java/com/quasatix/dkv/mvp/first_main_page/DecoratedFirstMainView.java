/*
 * Wraps a FirstMainView so that every method but initUi is turned into a Runnable and passed to
 * threadSpec.execute, leaving threadSpec to choose how the call reaches the wrapped view. initUi
 * calls the wrapped view directly on the caller's thread.
 */
package com.quasatix.dkv.mvp.first_main_page;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedFirstMainView implements FirstMainView{

  /**
   * Target of every forwarded call; it is set once in the constructor.
   */
  public final FirstMainView undecoratedView;

  public final ThreadSpec threadSpec;

  public DecoratedFirstMainView(FirstMainView undecoratedView,
      ThreadSpec threadSpec) {
    this.undecoratedView= undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override public void initUi() {
    undecoratedView.initUi();
  }

  /**
   * The destination code is captured in the Runnable, so the wrapped view gets the value passed
   * here even if threadSpec runs it later.
   */
  @Override public void navigateTo(int destination) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(destination);
      }
    });
  }

  @Override public void openDigitalDoctor() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.openDigitalDoctor();
      }
    });
  }

  /**
   * The app name string is forwarded unchanged to the wrapped view.
   */
  @Override public void openExternalApp(String nameApp) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.openExternalApp(nameApp);
      }
    });
  }

  @Override public void openExternalAppHome() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.openExternalAppHome();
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
