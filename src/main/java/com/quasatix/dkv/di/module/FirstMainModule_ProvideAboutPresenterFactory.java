/*
 * Supplies FirstMainPresenter to the dependency graph: get() takes a ViewInjector from its
 * provider and passes it through the static proxy to FirstMainModule.provideFirstMainPresenter,
 * which creates a new presenter on every call.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.first_main_page.FirstMainPresenter;

import dagger.internal.Factory;

public final class FirstMainModule_ProvideAboutPresenterFactory
    implements Factory<FirstMainPresenter> {
    private final FirstMainModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;

    public FirstMainModule_ProvideAboutPresenterFactory(FirstMainModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
    }

    /**
     * Nothing is cached; each call resolves the view injector again and yields a separate
     * presenter.
     */
    @Override
    public FirstMainPresenter get() {
        return proxyProvideFirstMainPresenter(module, viewInjectorProvider.get());
    }

    public static FirstMainModule_ProvideAboutPresenterFactory create(FirstMainModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        return new FirstMainModule_ProvideAboutPresenterFactory(module, viewInjectorProvider);
    }

  /**
   * Direct route for callers that already hold a ViewInjector, bypassing the provider.
   */
  public static FirstMainPresenter proxyProvideFirstMainPresenter(FirstMainModule instance,
      ViewInjector viewInjector) {
    return instance.provideFirstMainPresenter(viewInjector);
  }
}
