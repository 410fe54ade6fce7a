/*
 * Supplies the graph with an OnboardingPresenter built from the ViewInjector; the provider method
 * constructs a new presenter on each call.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.mvp.onboarding.OnboardingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class OnboardingModule {

    @Provides
    public OnboardingPresenter provideOnboardingPresenter(ViewInjector viewInjector){
        return new OnboardingPresenter(viewInjector);
    }

}
