/*
 * Wraps TermsModule.provideTermsPresenter as a Factory. get() resolves the view-injector provider
 * and passes the value, with the module, to the static method, which delegates to the module. Each
 * get() therefore yields whatever that method returns, with nothing cached here.
 */
package com.quasatix.dkv.di.module;

import javax.inject.Provider;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.terms.TermsPresenter;

import dagger.internal.Factory;

public final class TermsModule_ProvideTermsPresenterFactory implements Factory<TermsPresenter> {
  private final TermsModule module;
  private final Provider<ViewInjector> viewInjectorProvider;

  /**
   * Stores both references without checks; a null module or provider fails only at get().
   */
  public TermsModule_ProvideTermsPresenterFactory(TermsModule module, Provider<ViewInjector> viewInjectorProvider) {
    this.module = module;
    this.viewInjectorProvider = viewInjectorProvider;
  }

  @Override
  public TermsPresenter get() {
    return provideTermsPresenter(module, viewInjectorProvider.get());
  }

  public static TermsModule_ProvideTermsPresenterFactory create(TermsModule module, Provider<ViewInjector> viewInjectorProvider) {
    return new TermsModule_ProvideTermsPresenterFactory(module, viewInjectorProvider);
  }

  public static TermsPresenter provideTermsPresenter(TermsModule module, ViewInjector viewInjector) {
    return module.provideTermsPresenter(viewInjector);
  }
}
