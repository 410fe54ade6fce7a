/*
 * Declares a @PerActivity Dagger component that depends on AppComponent, installs FaqModule, and
 * exposes one inject method for FaqFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.FaqModule;
import com.quasatix.dkv.ui.fragment.FaqFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { FaqModule.class })
public interface FaqComponent {
    void inject(FaqFragment fragment);
}
