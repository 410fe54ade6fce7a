/*
 * Wraps a FeedbackView so that every call except initUi is packed into a Runnable and handed to
 * threadSpec, which decides how the wrapped view runs it. initUi goes straight to the wrapped view
 * on the caller's thread.
 */
package com.quasatix.dkv.mvp.feedback;

import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedFeedbackView implements FeedbackView{

  /**
   * The real view that finally receives each forwarded call; it is set once in the constructor.
   */
  public final FeedbackView undecoratedView;

  public final ThreadSpec threadSpec;

  public DecoratedFeedbackView(FeedbackView undecoratedView,
      ThreadSpec threadSpec) {
    this.undecoratedView= undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override public void initUi() {
    undecoratedView.initUi();
  }

  @Override public void redirectContactForm() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.redirectContactForm();
      }
    });
  }

  @Override public void redirectPlayStore() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.redirectPlayStore();
      }
    });
  }

  /**
   * The argument is captured by the Runnable, so the view receives the same UserData reference
   * when threadSpec runs it.
   */
  @Override public void showUserLoggedInfo(UserData mUserLoggedInfo) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showUserLoggedInfo(mUserLoggedInfo);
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
