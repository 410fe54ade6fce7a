/*
 * Activity-scoped Dagger component that fills ConsentFragment's injected members from
 * ConsentModule, relying on AppComponent for any dependency the module does not provide.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.ConsentModule;
import com.quasatix.dkv.ui.fragment.ConsentFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {ConsentModule.class})
public interface ConsentComponent {

    void injectConsentFragment(ConsentFragment consentFragment);
}
