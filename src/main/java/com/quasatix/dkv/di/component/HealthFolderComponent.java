/*
 * Dagger component that fills the injected fields of HealthFolderFragment from HealthFolderModule
 * plus the bindings exposed by AppComponent, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.HealthFolderModule;
import com.quasatix.dkv.ui.fragment.HealthFolderFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = HealthFolderModule.class)
public interface HealthFolderComponent {
    void inject(HealthFolderFragment healthFolderFragment);
}
