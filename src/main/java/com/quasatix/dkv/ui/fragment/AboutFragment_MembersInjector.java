/*
 * Dagger members injector for AboutFragment: injectMembers asks the provider for a presenter and
 * writes it into the public field. It does the write through the static injectAboutPresenter,
 * which can also be called directly.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.about.AboutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field from the provider on each injectMembers.
 */
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
    public final Provider<AboutPresenter> aboutPresenterProvider;

    public AboutFragment_MembersInjector(Provider<AboutPresenter> aboutPresenterProvider) {
        this.aboutPresenterProvider = aboutPresenterProvider;
    }

    public static MembersInjector<AboutFragment> create(Provider<AboutPresenter> aboutPresenterProvider) {
        return new AboutFragment_MembersInjector(aboutPresenterProvider);
    }

    public static void injectAboutPresenter(AboutFragment instance, AboutPresenter aboutPresenter) {
        instance.aboutPresenter = aboutPresenter;
    }

    @Override
    public void injectMembers(AboutFragment instance) {
        // get() runs once per call, so whether two injections share one presenter depends on the
        // provider's scope.
        injectAboutPresenter(instance, aboutPresenterProvider.get());
    }
}
