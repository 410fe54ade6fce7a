/*
 * Declares a @PerActivity Dagger component that depends on AppComponent and installs
 * HealthDiaryHistoricalModule. Its single inject method fills HistoricalFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.HealthDiaryHistoricalModule;
import com.quasatix.dkv.ui.fragment.HistoricalFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { HealthDiaryHistoricalModule.class })
public interface HealthDiaryHistoricalComponent {
    void inject(HistoricalFragment fragment);
}
