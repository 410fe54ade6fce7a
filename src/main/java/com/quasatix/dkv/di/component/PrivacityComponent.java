/*
 * Dagger component that fills PrivacityFragment's injected fields from PrivacityModule plus the
 * bindings AppComponent exposes, under PerActivity scope.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.PrivacityModule;
import com.quasatix.dkv.ui.fragment.PrivacityFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = PrivacityModule.class)
public interface PrivacityComponent {
    void inject(PrivacityFragment privacityFragment);
}
