/*
 * Wraps another DocumentView and forwards each call to it. Every call except initUi is first
 * handed to the ThreadSpec as a Runnable, so the wrapped view runs on whatever thread that spec
 * chooses.
 */
package com.quasatix.dkv.mvp.document_view;

import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedDocumentView implements DocumentView {

  public final DocumentView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedDocumentView(DocumentView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  /**
   * Not routed through threadSpec, so the wrapped view's initUi runs synchronously on the calling
   * thread.
   */
  @Override public void initUi() {
    undecoratedView.initUi();
  }

  @Override public void navigateTo(final int screenNumber) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(screenNumber);
      }
    });
  }

  @Override public void showUserLoggedInfo(UserData userData) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showUserLoggedInfo(userData);
      }
    });
  }

  @Override public void updateUiConnectivity(boolean connectivity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUiConnectivity(connectivity);
      }
    });
  }
}
