/*
 * Dagger members injector that sets CoachMatronaCloseFragment.mClosePresenter to the instance
 * supplied by its provider.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachMatronaCloseFragment_MembersInjector implements MembersInjector<CoachMatronaCloseFragment> {
    public final Provider<CoachClosePresenter> mClosePresenterProvider;

    public CoachMatronaCloseFragment_MembersInjector (Provider<CoachClosePresenter> mClosePresenterProvider) {
        this.mClosePresenterProvider = mClosePresenterProvider;
    }

    public static MembersInjector<CoachMatronaCloseFragment> create (Provider<CoachClosePresenter> mClosePresenterProvider) {
        return new CoachMatronaCloseFragment_MembersInjector(mClosePresenterProvider);
    }

    @Override
    public void injectMembers (CoachMatronaCloseFragment instance) {
        // Calls get() on the provider once per injection, so the scope of the provider decides
        // whether fragments share a presenter.
        injectMClosePresenter(instance, mClosePresenterProvider.get());
    }

    public static void injectMClosePresenter (CoachMatronaCloseFragment instance, CoachClosePresenter mClosePresenter) {
        // Writes the public field directly, which is why mClosePresenter cannot be private.
        instance.mClosePresenter = mClosePresenter;
    }
}
