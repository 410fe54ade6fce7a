/*
 * Dagger component that fills HomeActivity's injected fields from HomeModule plus the bindings
 * AppComponent exposes, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.HomeModule;
import com.quasatix.dkv.ui.activity.HomeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeActivity homeActivity);
}
