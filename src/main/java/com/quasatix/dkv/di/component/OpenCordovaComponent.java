/*
 * Dagger component that fills the injected fields of OpenCordovaComponentFragment from
 * OpenCordovaMainModule plus the bindings exposed by AppComponent, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.OpenCordovaMainModule;
import com.quasatix.dkv.ui.fragment.OpenCordovaComponentFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = OpenCordovaMainModule.class)
public interface OpenCordovaComponent {
    void inject(OpenCordovaComponentFragment homeActivity);
}
