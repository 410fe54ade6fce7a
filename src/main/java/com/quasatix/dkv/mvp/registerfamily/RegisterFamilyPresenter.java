/*
 * Presenter whose view type is FamiliarRegisteredAdapter, passed to the base Presenter together
 * with the given view class. It stores a UseCaseInvoker, and attaching a view triggers nothing
 * because onViewAttached is empty.
 */
package com.quasatix.dkv.mvp.registerfamily;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.ui.adapter.FamiliarRegisteredAdapter;

public class RegisterFamilyPresenter extends Presenter<FamiliarRegisteredAdapter> {
  public final UseCaseInvoker useCaseInvoker;

  public RegisterFamilyPresenter(ViewInjector viewInjector , Class<FamiliarRegisteredAdapter> viewClass,
      UseCaseInvoker useCaseInvoker) {
    super(viewInjector, viewClass);
    this.useCaseInvoker = useCaseInvoker;
  }

  @Override public void onViewAttached() {

  }
}
