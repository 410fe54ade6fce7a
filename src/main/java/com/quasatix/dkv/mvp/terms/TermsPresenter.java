/*
 * Asks the view to set up its UI on attach, then passes each URL it receives straight to the view
 * to load.
 */
package com.quasatix.dkv.mvp.terms;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;

public class TermsPresenter extends Presenter<TermsView> {

  public TermsPresenter(ViewInjector viewInjector) {
    super(viewInjector, TermsView.class);
  }

  /**
   * Forwards the URL unchanged.
   */
  public void loadReceived(String url) {
    getView().loadUrl(url);
  }

  @Override
  public void onViewAttached() {
    getView().initUi();
  }
}
