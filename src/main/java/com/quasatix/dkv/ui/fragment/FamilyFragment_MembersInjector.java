/*
 * Puts a presenter into the family fragment's presenter field. create wraps a presenter provider,
 * and injectMembers takes one presenter from it and passes it to the static setter, which writes
 * it into the fragment.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.family.FamilyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyFragment_MembersInjector implements MembersInjector<FamilyFragment> {
  public final Provider<FamilyPresenter> mFamilyPresenterProvider;

  public FamilyFragment_MembersInjector(Provider<FamilyPresenter> mFamilyPresenterProvider) {
    this.mFamilyPresenterProvider = mFamilyPresenterProvider;
  }

  public static MembersInjector<FamilyFragment> create(
      Provider<FamilyPresenter> mFamilyPresenterProvider) {
    return new FamilyFragment_MembersInjector(mFamilyPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyFragment instance) {
    // get is called on every injection, so repeated injections may or may not receive the same
    // presenter, depending on the provider.
    injectMFamilyPresenter(instance, mFamilyPresenterProvider.get());
  }

  public static void injectMFamilyPresenter(FamilyFragment instance,
      FamilyPresenter mFamilyPresenter) {
    instance.mFamilyPresenter = mFamilyPresenter;
  }
}
