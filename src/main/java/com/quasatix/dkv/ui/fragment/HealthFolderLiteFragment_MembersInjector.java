/*
 * Sets a HealthFolderLiteFragment's mHealthFolderLitePresenter field. injectMembers takes one
 * presenter from the stored Provider on each call and passes it to the static setter, which
 * assigns the field directly without any checks.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.healthfolder_component.HealthFolderLitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthFolderLiteFragment_MembersInjector implements MembersInjector<HealthFolderLiteFragment> {
  public final Provider<HealthFolderLitePresenter> mHealthFolderLitePresenterProvider;

  public HealthFolderLiteFragment_MembersInjector(
      Provider<HealthFolderLitePresenter> mHealthFolderLitePresenterProvider) {
    this.mHealthFolderLitePresenterProvider = mHealthFolderLitePresenterProvider;
  }

  public static MembersInjector<HealthFolderLiteFragment> create(
      Provider<HealthFolderLitePresenter> mHealthFolderLitePresenterProvider) {
    return new HealthFolderLiteFragment_MembersInjector(mHealthFolderLitePresenterProvider);}

  @Override
  public void injectMembers(HealthFolderLiteFragment instance) {
    // Nothing here caches the result. Injecting the same fragment twice calls get() twice, and the
    // provider decides whether both calls return the same instance.
    injectMHealthFolderLitePresenter(instance, mHealthFolderLitePresenterProvider.get());}

  public static void injectMHealthFolderLitePresenter(HealthFolderLiteFragment instance,
      HealthFolderLitePresenter mHealthFolderLitePresenter) {
    instance.mHealthFolderLitePresenter = mHealthFolderLitePresenter;}
}
