package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.configuration.ConfigurationPresenter;

import dagger.internal.Factory;

public final class ConfigurationModule_ProvideConfigurationPresenterFactory
        implements Factory<ConfigurationPresenter> {
    /**
     * Delegates to the module instance; a null instance throws NullPointerException, and a null
     * injector is passed through unchanged.
     */
    public static com.quasatix.dkv.mvp.configuration.ConfigurationPresenter provideConfigurationPresenter(com.quasatix.dkv.di.module.ConfigurationModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector) {
        return instance.provideConfigurationPresenter(viewInjector);
    }
}
