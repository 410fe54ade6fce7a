/*
 * Dagger component that fills SecondMainFragment's injected fields from SecondMainModule plus the
 * bindings AppComponent exposes, under PerActivity scope.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.SecondMainModule;
import com.quasatix.dkv.ui.fragment.SecondMainFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = SecondMainModule.class)
public interface SecondMainComponent {
    void inject(SecondMainFragment mainFragment);
}
