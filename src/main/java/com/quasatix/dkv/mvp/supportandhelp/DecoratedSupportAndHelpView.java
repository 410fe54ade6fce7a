/*
 * Wraps a SupportAndHelpView so that every call except initUi is packaged as a Runnable and handed
 * to a ThreadSpec, which decides where and when the wrapped view runs it. initUi is forwarded
 * directly. Callers talk only to this wrapper, and the wrapped view receives the same calls with
 * the same arguments.
 */
package com.quasatix.dkv.mvp.supportandhelp;

import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedSupportAndHelpView implements SupportAndHelpView {
  /**
   * Receives every forwarded call; only this wrapper and its Runnables call it.
   */
  public final SupportAndHelpView undecoratedView;
  /**
   * Runs each Runnable built below; the wrapped view's thread is chosen by this object, not by the
   * caller.
   */
  public final ThreadSpec threadSpec;

  public DecoratedSupportAndHelpView(SupportAndHelpView view, ThreadSpec threadSpec) {
    this.undecoratedView = view;
    this.threadSpec = threadSpec;
  }

  @Override public void hideProgressBar() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.hideProgressBar();
      }
    });
  }

  /**
   * Runs on the caller's thread, not through threadSpec, so the UI is set up before this method
   * returns.
   */
  @Override public void initUi() {
    undecoratedView.initUi();
  }

  /**
   * Parameters are final so the anonymous Runnable can capture them; the value passed at call time
   * is the one the wrapped view gets, even if the Runnable runs later.
   */
  @Override public void moveTo(final Class<?> activity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.moveTo(activity);
      }
    });
  }

  @Override public void navigateTo(final int resource) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(resource);
      }
    });
  }

  @Override public void navigateToContactForm(final int resource) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateToContactForm(resource);
      }
    });
  }

  @Override public void refreshError(final String errorMessage) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(errorMessage);
      }
    });
  }

  @Override public void sendUserLoggedInfo() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.sendUserLoggedInfo();
      }
    });
  }

  @Override public void setPhone(final String phone) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.setPhone(phone);
      }
    });
  }

  @Override public void showEmailSendFailure(final String errorMessage) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showEmailSendFailure(errorMessage);
      }
    });
  }

  @Override public void showEmailSendSucceeded() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showEmailSendSucceeded();
      }
    });
  }

  @Override public void showProgressBar() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showProgressBar();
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
}
