package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.terms.TermsPresenter;

import dagger.internal.Factory;

public final class TermsModule_ProvideTermsPresenterFactory implements Factory<TermsPresenter> {
  /**
   * The given module instance does the work, so a module subclass changes what this returns.
   */
  public static TermsPresenter provideTermsPresenter(TermsModule module, ViewInjector viewInjector) {
    return module.provideTermsPresenter(viewInjector);
  }
}
