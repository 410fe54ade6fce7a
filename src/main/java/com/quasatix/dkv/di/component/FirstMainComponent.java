/*
 * Declares a @PerActivity Dagger component that depends on AppComponent, installs FirstMainModule,
 * and exposes one inject method for FirstMainFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.FirstMainModule;
import com.quasatix.dkv.ui.fragment.FirstMainFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { FirstMainModule.class })
public interface FirstMainComponent {
    void inject(FirstMainFragment fragment);
}
