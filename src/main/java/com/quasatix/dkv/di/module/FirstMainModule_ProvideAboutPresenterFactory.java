package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.first_main_page.FirstMainPresenter;

import dagger.internal.Factory;

/**
 * Builds FirstMainPresenter by handing the view injector unchanged to
 * FirstMainModule.provideFirstMainPresenter.
 */
public final class FirstMainModule_ProvideAboutPresenterFactory
    implements Factory<FirstMainPresenter> {
  public static FirstMainPresenter proxyProvideFirstMainPresenter(FirstMainModule instance,
      ViewInjector viewInjector) {
    return instance.provideFirstMainPresenter(viewInjector);
  }
}
