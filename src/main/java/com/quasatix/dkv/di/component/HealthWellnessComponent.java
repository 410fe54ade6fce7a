/*
 * Dagger component that fills the injected fields of HealthWellnessFragment from
 * HealthWellnessModule plus the bindings exposed by AppComponent, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.HealthWellnessModule;
import com.quasatix.dkv.ui.fragment.HealthWellnessFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = HealthWellnessModule.class)
public interface HealthWellnessComponent {
    void inject(HealthWellnessFragment healthWellnessFragment);
}
