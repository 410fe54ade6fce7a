/*
 * Wraps a TermsView: initUi is called directly on the caller's thread, while loadUrl is handed to
 * the ThreadSpec as a Runnable that forwards the captured URL to the wrapped view.
 */
package com.quasatix.dkv.mvp.terms;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedTermsView implements TermsView {
  public final TermsView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedTermsView(TermsView view, ThreadSpec threadSpec) {
    this.undecoratedView = view;
    this.threadSpec = threadSpec;
  }

  @Override public void initUi() {
    undecoratedView.initUi();
  }

  @Override public void loadUrl(final String url) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.loadUrl(url);
      }
    });
  }
}
