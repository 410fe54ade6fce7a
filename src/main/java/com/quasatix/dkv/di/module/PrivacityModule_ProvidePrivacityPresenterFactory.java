/*
 * Wraps the privacy module's single-dependency @Provides method as a Dagger Factory. It resolves
 * the ViewInjector Provider on each get() and delegates to the module, returning a new presenter
 * per call.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.privacity.PrivacityPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PrivacityModule_ProvidePrivacityPresenterFactory implements Factory<PrivacityPresenter> {

    private final PrivacityModule module;
    private final Provider<ViewInjector> viewInjectorProvider;

    /**
     * Stores the module and Provider without resolving anything.
     */
    public PrivacityModule_ProvidePrivacityPresenterFactory(PrivacityModule module, Provider<ViewInjector> viewInjectorProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
    }

    @Override
    public PrivacityPresenter get() {
        // If the Provider throws, the module method is never reached.
        return providePrivacityPresenter(module, viewInjectorProvider.get());
    }

    public static PrivacityPresenter providePrivacityPresenter(PrivacityModule module, ViewInjector viewInjector) {
        return module.providePrivacityPresenter(viewInjector);
    }
}
