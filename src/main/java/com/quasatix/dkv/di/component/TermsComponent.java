/*
 * Dagger component that fills TermsFragment's injected fields from TermsModule plus the bindings
 * AppComponent exposes, PerActivity scoped.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.TermsModule;
import com.quasatix.dkv.ui.fragment.TermsFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = TermsModule.class)
public interface TermsComponent {
    void inject(TermsFragment termsFragment);
}
