/*
 * Activity-scoped Dagger component that combines CheckSymptomModule with AppComponent's exposed
 * types; its single method injects the fields of a CheckSymptomFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.CheckSymptomModule;
import com.quasatix.dkv.ui.fragment.CheckSymptomFragment;

import dagger.Component;

@PerActivity
@Component(modules = CheckSymptomModule.class, dependencies = AppComponent.class)
public interface CheckSymptomComponent {

    void inject(final CheckSymptomFragment checkSymptomFragment);
}
