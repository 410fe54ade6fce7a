/*
 * Dagger component that fills the injected fields of HealthFolderLiteFragment from
 * HealthFolderLiteModule plus the bindings exposed by AppComponent, under the PerActivity scope.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.HealthFolderLiteModule;
import com.quasatix.dkv.ui.fragment.HealthFolderLiteFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = HealthFolderLiteModule.class)
public interface HealthFolderLiteComponent {
    void inject(HealthFolderLiteFragment healthFolderFragment);
}
