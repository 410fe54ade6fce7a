/*
 * Drives the about screen's view: once the view attaches it asks it to build its UI, and it passes
 * connectivity changes and terms clicks on to the view as a UI update and a navigation request.
 */
package com.quasatix.dkv.mvp.about;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.ui.generator.ChildGenerator;

public class AboutPresenter extends Presenter<AboutView> {

  public AboutPresenter(ViewInjector viewInjector) {
    super(viewInjector, AboutView.class);
  }

  public void connectivityChanged(Boolean connected) {
    // The Boolean is unboxed for the view's boolean parameter, so a null value throws
    // NullPointerException here.
    getView().updateUiConnectivity(connected);
  }

  @Override
  public void onViewAttached() {
    getView().initUi();
  }

  public void termsClicked() {
    getView().navigateTo(ChildGenerator.FRAGMENT_CONSENT);
  }
}
