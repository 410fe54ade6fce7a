/*
 * Supplies AboutPresenter to the injection graph, building a new presenter around the given
 * ViewInjector each time one is requested.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.about.AboutPresenter;

import dagger.Provides;

@dagger.Module
public class AboutModule {

    @Provides
    public AboutPresenter provideAboutPresenter(ViewInjector viewInjector) {
        return new AboutPresenter(viewInjector);
    }

}
