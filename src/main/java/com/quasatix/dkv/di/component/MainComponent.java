/*
 * Dagger component that fills MainFragment's injected fields from MainModule plus the bindings
 * AppComponent exposes, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.MainModule;
import com.quasatix.dkv.ui.fragment.MainFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainFragment mainFragment);
}
