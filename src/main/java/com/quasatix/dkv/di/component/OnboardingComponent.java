/*
 * Dagger component that fills OnboardingActivity's injected fields from OnboardingModule plus the
 * bindings AppComponent exposes, under PerActivity scope.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.OnboardingModule;
import com.quasatix.dkv.ui.activity.OnboardingActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = OnboardingModule.class)
public interface OnboardingComponent {
    void inject(OnboardingActivity onboardingActivity);
}
