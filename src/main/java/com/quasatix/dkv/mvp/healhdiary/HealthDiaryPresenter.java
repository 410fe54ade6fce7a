/*
 * Keeps the health diary screen in step with connectivity: attaching the view calls initUi, and
 * connectivityChanged passes the state on to updateUiConnectivity.
 */
package com.quasatix.dkv.mvp.healhdiary;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;

public class HealthDiaryPresenter extends Presenter<HealthDiaryView> {

  /**
   * Set once in the constructor from the injected invoker.
   */
  public final UseCaseInvoker mUseCaseInvoker;

  public HealthDiaryPresenter(ViewInjector targetViewInjector, UseCaseInvoker useCaseInvoker) {
    super(targetViewInjector, HealthDiaryView.class);
    mUseCaseInvoker = useCaseInvoker;
  }

  @Override public void onViewAttached() {
    getView().initUi();
  }

  public void connectivityChanged(Boolean isConnectionActive) {
    getView().updateUiConnectivity(isConnectionActive);
  }
}
