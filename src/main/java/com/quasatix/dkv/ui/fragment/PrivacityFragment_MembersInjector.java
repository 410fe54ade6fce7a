/*
 * Dagger member injection for the privacy fragment: the injector keeps the provider given to
 * create, and each injectMembers call asks it for a presenter and assigns it to the fragment's
 * public field.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.privacity.PrivacityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field from the provider on each injectMembers.
 */
public final class PrivacityFragment_MembersInjector implements MembersInjector<PrivacityFragment> {
    public final Provider<PrivacityPresenter> privacityPresenterProvider;

    public PrivacityFragment_MembersInjector(Provider<PrivacityPresenter> privacityPresenterProvider) {
        this.privacityPresenterProvider = privacityPresenterProvider;
    }

    public static MembersInjector<PrivacityFragment> create(Provider<PrivacityPresenter> privacityPresenterProvider) {
        return new PrivacityFragment_MembersInjector(privacityPresenterProvider);
    }

    public static void injectPrivacityPresenter(PrivacityFragment instance, PrivacityPresenter privacityPresenter) {
        instance.privacityPresenter = privacityPresenter;
    }

    @Override
    public void injectMembers(PrivacityFragment instance) {
        // get() runs once per call, so injecting the same fragment twice replaces its presenter
        // with whatever the provider returns next.
        injectPrivacityPresenter(instance, privacityPresenterProvider.get());
    }
}
