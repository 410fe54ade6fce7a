/*
 * Fills HealthDiaryFragment's injected presenter field for Dagger. injectMembers asks the stored
 * provider for a presenter on every call and writes it into the fragment through the static
 * helper. A component can also call that helper directly with an instance it already has. Whether
 * repeated calls yield the same presenter depends on how the provider is built.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.healhdiary.HealthDiaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthDiaryFragment_MembersInjector implements MembersInjector<HealthDiaryFragment> {
  public final Provider<HealthDiaryPresenter> mHealthDiaryPresenterProvider;

  public HealthDiaryFragment_MembersInjector(
      Provider<HealthDiaryPresenter> mHealthDiaryPresenterProvider) {
    this.mHealthDiaryPresenterProvider = mHealthDiaryPresenterProvider;
  }

  public static MembersInjector<HealthDiaryFragment> create(
      Provider<HealthDiaryPresenter> mHealthDiaryPresenterProvider) {
    return new HealthDiaryFragment_MembersInjector(mHealthDiaryPresenterProvider);
  }

  @Override
  public void injectMembers(HealthDiaryFragment instance) {
    injectMHealthDiaryPresenter(instance, mHealthDiaryPresenterProvider.get());
  }

  public static void injectMHealthDiaryPresenter(HealthDiaryFragment instance,
      HealthDiaryPresenter mHealthDiaryPresenter) {
    instance.mHealthDiaryPresenter = mHealthDiaryPresenter;
  }
}
