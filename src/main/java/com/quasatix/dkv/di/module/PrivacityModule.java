/*
 * Supplies PrivacityPresenter to Dagger, building a new one from the graph's ViewInjector on every
 * unscoped request.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.privacity.PrivacityPresenter;

import dagger.Provides;

@dagger.Module
public class PrivacityModule {
    @Provides
    public PrivacityPresenter providePrivacityPresenter(ViewInjector viewInjector){
        return new PrivacityPresenter(viewInjector);
    }
}
