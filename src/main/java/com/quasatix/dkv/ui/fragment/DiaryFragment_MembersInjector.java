/*
 * Supplies DiaryFragment's presenter field from a Provider. create wraps the provider,
 * injectMembers takes a presenter from it on each call, and the static
 * injectMHealthDiaryEventPresenter writes that presenter straight into the fragment's public
 * field.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.healhdiary.HealthDiaryEventPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DiaryFragment_MembersInjector implements MembersInjector<DiaryFragment> {
    public final Provider<HealthDiaryEventPresenter> mHealthDiaryEventPresenterProvider;

    public DiaryFragment_MembersInjector(Provider<HealthDiaryEventPresenter> mHealthDiaryEventPresenterProvider) {
        this.mHealthDiaryEventPresenterProvider = mHealthDiaryEventPresenterProvider;
    }

    public static MembersInjector<DiaryFragment> create(
            Provider<HealthDiaryEventPresenter> mHealthDiaryEventPresenterProvider) {
        return new DiaryFragment_MembersInjector(mHealthDiaryEventPresenterProvider);
    }

    @Override
    public void injectMembers(DiaryFragment instance) {
        // The provider is asked again on every call, so whether instances are shared depends on
        // what the provider returns.
        injectMHealthDiaryEventPresenter(instance, mHealthDiaryEventPresenterProvider.get());
    }

    public static void injectMHealthDiaryEventPresenter(DiaryFragment instance,
                                                        HealthDiaryEventPresenter mHealthDiaryEventPresenter) {
        instance.mHealthDiaryEventPresenter = mHealthDiaryEventPresenter;
    }
}
