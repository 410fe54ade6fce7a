/*
 * Supplies TermsPresenter to the injection graph, building a new one from the view injector alone
 * on each call.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.terms.TermsPresenter;

import dagger.Module;
import dagger.Provides;

@Module public class TermsModule {
  @Provides public TermsPresenter provideTermsPresenter(ViewInjector viewInjector) {
    return new TermsPresenter(viewInjector);
  }
}
