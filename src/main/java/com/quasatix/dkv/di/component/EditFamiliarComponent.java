/*
 * Declares a @PerActivity Dagger component that depends on AppComponent, installs
 * EditFamiliarModule, and exposes one inject method for EditFamiliarFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.EditFamiliarModule;
import com.quasatix.dkv.ui.fragment.EditFamiliarFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { EditFamiliarModule.class })
public interface EditFamiliarComponent {
    void inject(EditFamiliarFragment fragment);
}
