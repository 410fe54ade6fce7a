/*
 * Supplies a ViewInjector by first getting a ViewInjectorImp from its provider and then passing it
 * through UiModule.provideViewInjector. The result is checked for null before it is returned.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjectorImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvideViewInjectorFactory implements Factory<ViewInjector> {
  public final UiModule module;

  /**
   * This is where the ViewInjectorImp comes from, and what it yields depends on the provider
   * passed in, such as UiModule_ProvideViewInjectorImpFactory.
   */
  public final Provider<ViewInjectorImp> viewInjectorImpProvider;

  public UiModule_ProvideViewInjectorFactory(UiModule module, Provider<ViewInjectorImp> viewInjectorImpProvider) {
    this.module = module;
    this.viewInjectorImpProvider = viewInjectorImpProvider;
  }

  @Override
  public ViewInjector get() {
    // The provider is asked on each get(), so this factory gives the same instance each time only
    // if that provider reuses its instance.
    return Preconditions.checkNotNull(
        module.provideViewInjector(viewInjectorImpProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewInjector> create(UiModule module, Provider<ViewInjectorImp> viewInjectorImpProvider) {
    return new UiModule_ProvideViewInjectorFactory(module, viewInjectorImpProvider);
  }
}
