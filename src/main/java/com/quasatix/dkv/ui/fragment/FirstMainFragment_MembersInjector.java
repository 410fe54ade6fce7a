/*
 * Fills FirstMainFragment.mFirstPagePresenter from a Provider, taking a fresh get() on every
 * injectMembers call. The static method names follow the field name, giving
 * injectMFirstPagePresenter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.first_main_page.FirstMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstMainFragment_MembersInjector implements MembersInjector<FirstMainFragment> {
  public final Provider<FirstMainPresenter> mFirstPagePresenterProvider;

  public FirstMainFragment_MembersInjector(
      Provider<FirstMainPresenter> mFirstPagePresenterProvider) {
    this.mFirstPagePresenterProvider = mFirstPagePresenterProvider;
  }

  public static MembersInjector<FirstMainFragment> create(
      Provider<FirstMainPresenter> mFirstPagePresenterProvider) {
    return new FirstMainFragment_MembersInjector(mFirstPagePresenterProvider);
  }

  @Override
  public void injectMembers(FirstMainFragment instance) {
    // Whatever the provider returns is assigned without any null check. A later attachView on a
    // null presenter in the fragment would throw.
    injectMFirstPagePresenter(instance, mFirstPagePresenterProvider.get());
  }

  public static void injectMFirstPagePresenter(FirstMainFragment instance,
      FirstMainPresenter mFirstPagePresenter) {
    // The field is public, so this static method can assign it directly from outside the
    // fragment's own code.
    instance.mFirstPagePresenter = mFirstPagePresenter;
  }
}
