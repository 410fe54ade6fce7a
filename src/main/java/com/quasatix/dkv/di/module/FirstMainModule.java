/*
 * Dagger module whose single unscoped @Provides method builds a new FirstMainPresenter from the
 * injected ViewInjector each time the presenter is requested.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.first_main_page.FirstMainPresenter;

import dagger.Provides;

@dagger.Module
public class FirstMainModule {
  @Provides public FirstMainPresenter provideFirstMainPresenter(ViewInjector viewInjector) {
    return new FirstMainPresenter(viewInjector);
  }
}
