/*
 * Declares a Dagger component, scoped @PerActivity, that takes its shared values from
 * AppComponent, adds DeleteEventModule, and injects EventDetailFragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.DeleteEventModule;
import com.quasatix.dkv.ui.fragment.EventDetailFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { DeleteEventModule.class })
public interface DeleteEventComponent {
    void inject(EventDetailFragment fragment);
}
