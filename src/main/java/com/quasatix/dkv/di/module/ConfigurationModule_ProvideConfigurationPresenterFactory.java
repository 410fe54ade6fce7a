/*
 * Presents ConfigurationModule's provider method as a Factory. The module and a ViewInjector
 * provider are captured once, and each get() resolves a ViewInjector and passes it through the
 * static helper to the module, which returns a new ConfigurationPresenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.configuration.ConfigurationPresenter;

import dagger.internal.Factory;

public final class ConfigurationModule_ProvideConfigurationPresenterFactory
        implements Factory<ConfigurationPresenter> {
    private final com.quasatix.dkv.di.module.ConfigurationModule module;
    /**
     * Held as a provider so the injector is fetched at each get() call, not when the factory is
     * built.
     */
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;

    public ConfigurationModule_ProvideConfigurationPresenterFactory(com.quasatix.dkv.di.module.ConfigurationModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
    }

    @Override
    public ConfigurationPresenter get() {
        return provideConfigurationPresenter(module, viewInjectorProvider.get());
    }

    public static ConfigurationModule_ProvideConfigurationPresenterFactory create(com.quasatix.dkv.di.module.ConfigurationModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider) {
        return new ConfigurationModule_ProvideConfigurationPresenterFactory(module, viewInjectorProvider);
    }

    /**
     * Path for callers that already hold a resolved ViewInjector; get() also goes through it.
     */
    public static com.quasatix.dkv.mvp.configuration.ConfigurationPresenter provideConfigurationPresenter(com.quasatix.dkv.di.module.ConfigurationModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector) {
        return instance.provideConfigurationPresenter(viewInjector);
    }
}
