/*
 * Dagger module whose single unscoped @Provides method builds a new HealthDiaryPresenter from the
 * injected ViewInjector and UseCaseInvoker on each request, with no use cases or mappers.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.mvp.healhdiary.HealthDiaryPresenter;

import dagger.Provides;

@dagger.Module
public class HealthDiaryModule {

  @Provides
  public HealthDiaryPresenter provideHealthDiaryPresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker) {
    return new HealthDiaryPresenter(viewInjector, useCaseInvoker);
  }
}
