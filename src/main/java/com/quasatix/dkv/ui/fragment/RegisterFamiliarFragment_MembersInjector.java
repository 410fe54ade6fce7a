/*
 * Supplies RegisterFamiliarFragment with its presenter. The injector holds a Provider, and each
 * injectMembers call takes a presenter from it and writes it straight into the fragment's public
 * familiarPresenter field.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.registerfamily.RegisterFamiliarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFamiliarFragment_MembersInjector implements MembersInjector<RegisterFamiliarFragment> {
    public final Provider<RegisterFamiliarPresenter> familiarPresenterProvider;

    public RegisterFamiliarFragment_MembersInjector(Provider<RegisterFamiliarPresenter> familiarPresenterProvider) {
        this.familiarPresenterProvider = familiarPresenterProvider;
    }

    /**
     * Factory used to build the injector around a given provider.
     */
    public static MembersInjector<RegisterFamiliarFragment> create(Provider<RegisterFamiliarPresenter> familiarPresenterProvider) {
        return new RegisterFamiliarFragment_MembersInjector(familiarPresenterProvider);
    }

    @Override
    public void injectMembers(RegisterFamiliarFragment instance) {
        injectFamiliarPresenter(instance, familiarPresenterProvider.get());
    }

    /**
     * Static so the presenter field can also be set without going through a Provider.
     */
    public static void injectFamiliarPresenter(RegisterFamiliarFragment instance, RegisterFamiliarPresenter familiarPresenter) {
        instance.familiarPresenter = familiarPresenter;
    }
}
