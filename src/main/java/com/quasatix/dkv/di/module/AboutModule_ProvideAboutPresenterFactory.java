/*
 * Adapts AboutModule's provider method to the Factory interface. The module and a ViewInjector
 * provider are stored at construction, and each get() resolves a ViewInjector and hands it to the
 * module, which builds a fresh AboutPresenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.about.AboutPresenter;

import dagger.internal.Factory;

public final class AboutModule_ProvideAboutPresenterFactory
        implements Factory<AboutPresenter> {
    private final AboutModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;

    public AboutModule_ProvideAboutPresenterFactory(AboutModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
    }

    @Override
    public AboutPresenter get() {
        // The ViewInjector is fetched anew on every call rather than cached, so whatever that
        // provider returns at request time is the one used.
        return provideAboutPresenter(module, viewInjectorProvider.get());
    }

    public static AboutModule_ProvideAboutPresenterFactory create(AboutModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        return new AboutModule_ProvideAboutPresenterFactory(module, viewInjectorProvider);
    }

    public static com.quasatix.dkv.mvp.about.AboutPresenter provideAboutPresenter(AboutModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector) {
        return instance.provideAboutPresenter(viewInjector);
    }
}
