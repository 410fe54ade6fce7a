/*
 * Declares a @PerActivity Dagger component that depends on AppComponent, installs FamilyModule,
 * and injects the members of FamilyFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.FamilyModule;
import com.quasatix.dkv.ui.fragment.FamilyFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { FamilyModule.class })
public interface FamilyComponent {
    void inject(FamilyFragment fragment);
}
