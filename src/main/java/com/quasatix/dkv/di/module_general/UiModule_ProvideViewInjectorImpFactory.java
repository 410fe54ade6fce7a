/*
 * Builds a ViewInjectorImp by getting a ThreadSpec from its provider and handing it to
 * UiModule.provideViewInjectorImp, with a null check on the result.
 */
package com.quasatix.dkv.di.module_general;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjectorImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public final class UiModule_ProvideViewInjectorImpFactory implements Factory<ViewInjectorImp> {
  public final UiModule module;

  public final Provider<ThreadSpec> threadSpecProvider;

  public UiModule_ProvideViewInjectorImpFactory(UiModule module, Provider<ThreadSpec> threadSpecProvider) {
    this.module = module;
    this.threadSpecProvider = threadSpecProvider;
  }

  @Override
  public ViewInjectorImp get() {
    // The ThreadSpec is fetched before the module call on every get(), so each call can create a
    // new ViewInjectorImp; a null return throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideViewInjectorImp(threadSpecProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewInjectorImp> create(UiModule module, Provider<ThreadSpec> threadSpecProvider) {
    return new UiModule_ProvideViewInjectorImpFactory(module, threadSpecProvider);
  }
}
