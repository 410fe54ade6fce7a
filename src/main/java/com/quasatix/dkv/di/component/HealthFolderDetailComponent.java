/*
 * Dagger component that fills the injected fields of HealthFolderDetailFragment from
 * HealthFolderDetailModule plus the bindings exposed by AppComponent, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.HealthFolderDetailModule;
import com.quasatix.dkv.ui.fragment.HealthFolderDetailFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = HealthFolderDetailModule.class)
public interface HealthFolderDetailComponent {
    void inject(HealthFolderDetailFragment healthFolderDetailFragment);
}
