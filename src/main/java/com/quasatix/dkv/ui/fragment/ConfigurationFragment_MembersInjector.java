/*
 * Gives a ConfigurationFragment its presenter. injectMembers takes one ConfigurationPresenter from
 * the Provider and writes it into the fragment's public field through the static helper. create
 * and the static helper let a Dagger component build this injector or set the field directly.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.configuration.ConfigurationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigurationFragment_MembersInjector implements MembersInjector<ConfigurationFragment> {
  public final Provider<ConfigurationPresenter> configurationPresenterProvider;

  public ConfigurationFragment_MembersInjector(
      Provider<ConfigurationPresenter> configurationPresenterProvider) {
    this.configurationPresenterProvider = configurationPresenterProvider;
  }

  public static MembersInjector<ConfigurationFragment> create(
      Provider<ConfigurationPresenter> configurationPresenterProvider) {
    return new ConfigurationFragment_MembersInjector(configurationPresenterProvider);
  }

  @Override
  public void injectMembers(ConfigurationFragment instance) {
    // get is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope, not on this class.
    injectConfigurationPresenter(instance, configurationPresenterProvider.get());
  }

  public static void injectConfigurationPresenter(ConfigurationFragment instance,
      ConfigurationPresenter configurationPresenter) {
    instance.configurationPresenter = configurationPresenter;
  }
}
