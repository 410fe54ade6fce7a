/*
 * Fills a HealthFolderFragment's mHealthFolderPresenter field. injectMembers takes a presenter
 * from the stored Provider on each call and passes it to the static setter, which assigns the
 * field directly. The static setter can also be called alone with a presenter obtained elsewhere.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.healthfolder.HealthFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthFolderFragment_MembersInjector implements MembersInjector<HealthFolderFragment> {
  public final Provider<HealthFolderPresenter> mHealthFolderPresenterProvider;

  public HealthFolderFragment_MembersInjector(
      Provider<HealthFolderPresenter> mHealthFolderPresenterProvider) {
    this.mHealthFolderPresenterProvider = mHealthFolderPresenterProvider;
  }

  public static MembersInjector<HealthFolderFragment> create(
      Provider<HealthFolderPresenter> mHealthFolderPresenterProvider) {
    return new HealthFolderFragment_MembersInjector(mHealthFolderPresenterProvider);}

  @Override
  public void injectMembers(HealthFolderFragment instance) {
    // get() runs on every injection, so whether two fragments share a presenter depends on the
    // provider.
    injectMHealthFolderPresenter(instance, mHealthFolderPresenterProvider.get());}

  public static void injectMHealthFolderPresenter(HealthFolderFragment instance,
      HealthFolderPresenter mHealthFolderPresenter) {
    instance.mHealthFolderPresenter = mHealthFolderPresenter;}
}
