/*
 * Supplies HealthFolderDetailFragment with its HealthFolderDetailPresenter for Dagger. The
 * injector holds the provider for its whole lifetime and queries it once per injectMembers call.
 * The static helper only assigns the field, so it can be used with a presenter obtained elsewhere.
 * Nothing here checks for null, so a null from the provider is stored as is.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.healthfolderdetailfragment.HealthFolderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthFolderDetailFragment_MembersInjector implements MembersInjector<HealthFolderDetailFragment> {
  public final Provider<HealthFolderDetailPresenter> healthFolderDetailPresenterProvider;

  public HealthFolderDetailFragment_MembersInjector(
      Provider<HealthFolderDetailPresenter> healthFolderDetailPresenterProvider) {
    this.healthFolderDetailPresenterProvider = healthFolderDetailPresenterProvider;
  }

  public static MembersInjector<HealthFolderDetailFragment> create(
      Provider<HealthFolderDetailPresenter> healthFolderDetailPresenterProvider) {
    return new HealthFolderDetailFragment_MembersInjector(healthFolderDetailPresenterProvider);
  }

  @Override
  public void injectMembers(HealthFolderDetailFragment instance) {
    injectHealthFolderDetailPresenter(instance, healthFolderDetailPresenterProvider.get());
  }

  public static void injectHealthFolderDetailPresenter(HealthFolderDetailFragment instance,
      HealthFolderDetailPresenter healthFolderDetailPresenter) {
    // Writes straight into the fragment's field, which therefore must not be private for this
    // class in the same package to compile.
    instance.healthFolderDetailPresenter = healthFolderDetailPresenter;
  }
}
