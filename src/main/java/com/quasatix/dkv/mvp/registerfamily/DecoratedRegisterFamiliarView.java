/*
 * Wraps a RegisterFamiliarView so that its calls run through a ThreadSpec. Each method except
 * initUI packs the call and its arguments into a Runnable and hands it to threadSpec.execute, and
 * the ThreadSpec decides which thread the wrapped view finally runs on. The arguments are captured
 * as final locals, so the Runnable uses the values passed at call time.
 */
package com.quasatix.dkv.mvp.registerfamily;

import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedRegisterFamiliarView implements RegisterFamiliarView {
  /**
   * The real view that every call is forwarded to; this class keeps no other state.
   */
  public final RegisterFamiliarView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedRegisterFamiliarView(
      RegisterFamiliarView undecoratedView, ThreadSpec threadSpec) {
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
   * initUI alone skips threadSpec and calls the wrapped view directly on the caller's thread, so
   * the wrapped initUI has finished before this method returns.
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

  @Override public void onError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onError(message);
      }
    });
  }

  /**
   * The familiar entity is passed on unchanged, so the wrapped view receives the same reference
   * the caller gave.
   */
  @Override public void onSuccess(final RegisterFamiliarDataEntity familiar) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccess(familiar);
      }
    });
  }

  @Override public void refreshError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(message);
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

  @Override public void showUserLoggedInfo(final UserData userData) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showUserLoggedInfo(userData);
      }
    });
  }

  @Override public void updateUIConnectivity(final boolean isOffline) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUIConnectivity(isOffline);
      }
    });
  }
}
