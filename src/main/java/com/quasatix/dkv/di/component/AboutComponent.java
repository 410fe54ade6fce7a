/*
 * Builds an activity-scoped graph from AboutModule plus AppComponent's exposed types, and injects
 * fields into an AboutFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.AboutModule;
import com.quasatix.dkv.ui.fragment.AboutFragment;

import dagger.Component;

@PerActivity
@Component(modules = AboutModule.class, dependencies = AppComponent.class)
public interface AboutComponent {
    void inject(final AboutFragment aboutFragment);
}
