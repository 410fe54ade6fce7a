/*
 * Dagger component that fills the injected fields of SupportAndHelpFragment from
 * SupportAndHelpModule plus the bindings exposed by AppComponent, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.SupportAndHelpModule;
import com.quasatix.dkv.ui.fragment.SupportAndHelpFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = SupportAndHelpModule.class)
public interface SupportAndHelpComponent {
    void inject(SupportAndHelpFragment supportAndHelpFragment);
}
