/*
 * Supplies SecondMainFragment with its presenter. Each injectMembers call takes a
 * SecondMainPresenter from the held Provider and assigns it to the fragment's public
 * mSecondMainPresenter field.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.second_main_page.SecondMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondMainFragment_MembersInjector implements MembersInjector<SecondMainFragment> {
    /**
     * Asked once per injectMembers call; whether it returns a new presenter each time depends on
     * how it was built.
     */
    public final Provider<SecondMainPresenter> mSecondMainPresenterProvider;

    public SecondMainFragment_MembersInjector(
            Provider<SecondMainPresenter> mSecondMainPresenterProvider) {
        this.mSecondMainPresenterProvider = mSecondMainPresenterProvider;
    }

    public static MembersInjector<SecondMainFragment> create(
            Provider<SecondMainPresenter> mSecondMainPresenterProvider) {
        return new SecondMainFragment_MembersInjector(mSecondMainPresenterProvider);
    }

    @Override
    public void injectMembers(SecondMainFragment instance) {
        injectMSecondMainPresenter(instance, mSecondMainPresenterProvider.get());
    }

    /**
     * Static so the presenter field can also be set directly without a Provider.
     */
    public static void injectMSecondMainPresenter(SecondMainFragment instance, SecondMainPresenter mSecondMainPresenter) {
        instance.mSecondMainPresenter = mSecondMainPresenter;
    }
}
