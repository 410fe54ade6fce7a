package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.about.AboutPresenter;

import dagger.internal.Factory;

public final class AboutModule_ProvideAboutPresenterFactory
        implements Factory<AboutPresenter> {
    /**
     * Static entry point that needs a non-null module instance, because provideAboutPresenter is
     * an instance method.
     */
    public static com.quasatix.dkv.mvp.about.AboutPresenter provideAboutPresenter(AboutModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector) {
        return instance.provideAboutPresenter(viewInjector);
    }
}
