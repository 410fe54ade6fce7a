/*
 * Dagger component that fills PreparingActivity's injected fields from PreparingModule plus the
 * bindings AppComponent exposes, under PerActivity scope.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.PreparingModule;
import com.quasatix.dkv.ui.activity.PreparingActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = PreparingModule.class)
public interface PreparingComponent {
    void inject(PreparingActivity preparingActivity);
}
