/*
 * Declares a @PerActivity Dagger component that depends on AppComponent, installs Doctor24Module,
 * and exposes one method that fills Doctor24Fragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.Doctor24Module;
import com.quasatix.dkv.ui.fragment.Doctor24Fragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { Doctor24Module.class })
public interface Doctor24Component {
    void inject(Doctor24Fragment fragment);
}
