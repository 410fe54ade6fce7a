/*
 * Wraps another OnboardingView and forwards each call to it with the same arguments. The goLogin,
 * goSupportFragment, nextPage and updateDots calls are packaged as Runnables and handed to
 * threadSpec, so they run on whatever thread that spec executes them on. initUi alone is forwarded
 * directly on the caller's thread.
 */
package com.quasatix.dkv.mvp.onboarding;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOnboardingView implements OnboardingView{

  public final OnboardingView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedOnboardingView(OnboardingView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override
  public void goLogin() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.goLogin();
      }
    });
  }

  @Override
  public void goSupportFragment() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.goSupportFragment();
      }
    });
  }

  @Override
  public void initUi() {
    // Bypasses threadSpec, so the wrapped view's initUi runs synchronously before this method
    // returns.
    undecoratedView.initUi();
  }

  @Override
  public void nextPage(final int page) {
    // page is final so the anonymous Runnable can capture its value at call time.
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.nextPage(page);
      }
    });
  }

  @Override
  public void updateDots(final int page) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateDots(page);
      }
    });
  }

}
