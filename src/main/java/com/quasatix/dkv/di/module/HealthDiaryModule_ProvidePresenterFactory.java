package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.mvp.healhdiary.HealthDiaryPresenter;

import dagger.internal.Factory;

public final class HealthDiaryModule_ProvidePresenterFactory
    implements Factory<HealthDiaryPresenter> {
  /**
   * Passes both arguments in order to HealthDiaryModule.provideHealthDiaryPresenter. Keep the two
   * signatures matching.
   */
  public static HealthDiaryPresenter proxyProvideHealthDiaryPresenter(HealthDiaryModule instance,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker) {
    return instance.provideHealthDiaryPresenter(viewInjector, useCaseInvoker);
  }
}
