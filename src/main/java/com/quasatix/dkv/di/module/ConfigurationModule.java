/*
 * Supplies ConfigurationPresenter to the injection graph, creating a new presenter around the
 * ViewInjector every time one is requested.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.configuration.ConfigurationPresenter;

import dagger.Provides;

@dagger.Module
public class ConfigurationModule {

    @Provides
    public ConfigurationPresenter provideConfigurationPresenter(ViewInjector viewInjector) {
        return new ConfigurationPresenter(viewInjector);
    }
}
