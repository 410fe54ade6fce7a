/*
 * Supplies HealthDiaryPresenter to the dependency graph: get() fetches a ViewInjector and then a
 * UseCaseInvoker from their providers. It passes them through the static proxy to
 * HealthDiaryModule.provideHealthDiaryPresenter and returns the presenter that method creates.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.mvp.healhdiary.HealthDiaryPresenter;

import dagger.internal.Factory;

public final class HealthDiaryModule_ProvidePresenterFactory
    implements Factory<HealthDiaryPresenter> {
    private final HealthDiaryModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;

    public HealthDiaryModule_ProvidePresenterFactory(HealthDiaryModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
    }

    /**
     * Both providers are queried on each call and nothing is stored, so each call returns a
     * separate presenter from the module.
     */
    @Override
    public HealthDiaryPresenter get() {
        return proxyProvideHealthDiaryPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get());
    }

    public static HealthDiaryModule_ProvidePresenterFactory create(HealthDiaryModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider) {
        return new HealthDiaryModule_ProvidePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider);
    }

  /**
   * Usable directly when both values are already available; it only forwards them to the module.
   */
  public static HealthDiaryPresenter proxyProvideHealthDiaryPresenter(HealthDiaryModule instance,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker) {
    return instance.provideHealthDiaryPresenter(viewInjector, useCaseInvoker);
  }
}
