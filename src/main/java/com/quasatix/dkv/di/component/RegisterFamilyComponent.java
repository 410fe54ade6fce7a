/*
 * Dagger component that fills the injected fields of RegisterFamiliarFragment from
 * RegisterFamilyModule plus the bindings exposed by AppComponent, under PerActivity scope.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.RegisterFamilyModule;
import com.quasatix.dkv.ui.fragment.RegisterFamiliarFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {RegisterFamilyModule.class})
public interface RegisterFamilyComponent {
    void inject(RegisterFamiliarFragment registerFamiliarFragment);
}
