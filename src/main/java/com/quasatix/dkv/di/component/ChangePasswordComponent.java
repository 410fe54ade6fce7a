/*
 * Activity-scoped Dagger component that combines ChangePasswordModule with AppComponent's exposed
 * types to inject fields into ChangePasswordFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.ChangePasswordModule;
import com.quasatix.dkv.ui.fragment.ChangePasswordFragment;

import dagger.Component;

@PerActivity
@Component(modules = ChangePasswordModule.class, dependencies = AppComponent.class)
public interface ChangePasswordComponent {

    void inject(final ChangePasswordFragment changePasswordFragment);
}
