/*
 * Dagger component that fills the injected fields of PersonalDataEditFragment from
 * PersonalDataEditModule plus the bindings exposed by AppComponent, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.PersonalDataEditModule;
import com.quasatix.dkv.ui.fragment.PersonalDataEditFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = PersonalDataEditModule.class)
public interface PersonalDataEditComponent {
    void inject(PersonalDataEditFragment homeFragment);
}
