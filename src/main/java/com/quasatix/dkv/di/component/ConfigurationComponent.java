/*
 * Declares an activity-scoped Dagger component that injects ConfigurationFragment from
 * ConfigurationModule and from the bindings AppComponent exposes; AppComponent has to be supplied
 * when the component is built.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.ConfigurationModule;
import com.quasatix.dkv.ui.fragment.ConfigurationFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {ConfigurationModule.class})
public interface ConfigurationComponent {

    void injectConfigurationFragment(ConfigurationFragment configurationFragment);
}
