/*
 * Declares a @PerActivity Dagger component that depends on AppComponent, installs
 * HealthDiaryModule, and injects the members of HealthDiaryFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.HealthDiaryModule;
import com.quasatix.dkv.ui.fragment.HealthDiaryFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { HealthDiaryModule.class })
public interface HealthDiaryComponent {
    void inject(HealthDiaryFragment fragment);
}
