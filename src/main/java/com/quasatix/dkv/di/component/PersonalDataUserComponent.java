/*
 * Dagger component that fills the injected fields of PersonalDataUserFragment from
 * PersonalDataUserModule plus the bindings exposed by AppComponent, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.PersonalDataUserModule;
import com.quasatix.dkv.ui.fragment.PersonalDataUserFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = PersonalDataUserModule.class)
public interface PersonalDataUserComponent {
    void inject(PersonalDataUserFragment homeFragment);
}
