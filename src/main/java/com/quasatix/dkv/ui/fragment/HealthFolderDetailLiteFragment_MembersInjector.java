/*
 * Supplies HealthFolderDetailLiteFragment with a HealthFolderDetailLitePresenter for Dagger. Each
 * injectMembers call fetches a presenter from the stored provider and assigns it to the fragment's
 * mPresenter field through the static helper. A component may also call that helper directly. The
 * field must be accessible from this package for that assignment to compile.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.healthfolderdetaillitecomponent.HealthFolderDetailLitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthFolderDetailLiteFragment_MembersInjector implements MembersInjector<HealthFolderDetailLiteFragment> {
  public final Provider<HealthFolderDetailLitePresenter> mPresenterProvider;

  public HealthFolderDetailLiteFragment_MembersInjector(
      Provider<HealthFolderDetailLitePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HealthFolderDetailLiteFragment> create(
      Provider<HealthFolderDetailLitePresenter> mPresenterProvider) {
    return new HealthFolderDetailLiteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HealthFolderDetailLiteFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HealthFolderDetailLiteFragment instance,
      HealthFolderDetailLitePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
