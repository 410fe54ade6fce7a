/*
 * Declares a @PerActivity Dagger component that depends on AppComponent and installs
 * HealthDiaryEventModule. Its single inject method fills DiaryFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.HealthDiaryEventModule;
import com.quasatix.dkv.ui.fragment.DiaryFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { HealthDiaryEventModule.class })
public interface HealthDiaryEventComponent {
    void inject(DiaryFragment fragment);
}
