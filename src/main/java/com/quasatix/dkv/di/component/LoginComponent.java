/*
 * Dagger component that fills LoginActivity's injected fields from LoginModule plus the bindings
 * AppComponent exposes, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.LoginModule;
import com.quasatix.dkv.ui.activity.LoginActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
