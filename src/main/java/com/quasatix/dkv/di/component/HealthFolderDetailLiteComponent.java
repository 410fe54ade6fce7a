/*
 * Dagger component that fills the injected fields of HealthFolderDetailLiteFragment from
 * HealthFolderDetailLiteModule plus the bindings exposed by AppComponent, under the PerActivity
 * scope.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.HealthFolderDetailLiteModule;
import com.quasatix.dkv.ui.fragment.HealthFolderDetailLiteFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = HealthFolderDetailLiteModule.class)
public interface HealthFolderDetailLiteComponent {
    void inject(HealthFolderDetailLiteFragment healthFolderDetailFragment);
}
