/*
 * Declares a @PerActivity Dagger component built on AppComponent that installs FeedbackModule and
 * fills a FeedbackFragment through one inject method.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.module.qualifiers.PerActivity;
import com.quasatix.dkv.di.module.FeedbackModule;
import com.quasatix.dkv.ui.fragment.FeedbackFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = { AppComponent.class }, modules = { FeedbackModule.class })
public interface FeedbackComponent {
    void inject(FeedbackFragment fragment);
}
