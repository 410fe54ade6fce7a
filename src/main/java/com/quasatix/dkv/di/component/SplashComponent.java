/*
 * Dagger component that fills SplashActivity's injected fields from SplashModule plus the bindings
 * AppComponent exposes, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.SplashModule;
import com.quasatix.dkv.ui.activity.SplashActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
