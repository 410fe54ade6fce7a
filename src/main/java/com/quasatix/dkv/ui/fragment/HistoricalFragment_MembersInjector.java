/*
 * Dagger members injector for HistoricalFragment that keeps a HistoricalPresenter provider and,
 * whenever injectMembers runs, pulls a presenter from it and writes it into
 * mHealthDiaryHistoricalPresenter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.healhdiary.HistoricalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoricalFragment_MembersInjector implements MembersInjector<HistoricalFragment> {
  /**
   * The provider is queried on every injectMembers call, so injecting the same fragment twice
   * replaces the presenter with whatever the provider returns next.
   */
  public final Provider<HistoricalPresenter> mHealthDiaryHistoricalPresenterProvider;

  public HistoricalFragment_MembersInjector(
      Provider<HistoricalPresenter> mHealthDiaryHistoricalPresenterProvider) {
    this.mHealthDiaryHistoricalPresenterProvider = mHealthDiaryHistoricalPresenterProvider;
  }

  public static MembersInjector<HistoricalFragment> create(
      Provider<HistoricalPresenter> mHealthDiaryHistoricalPresenterProvider) {
    return new HistoricalFragment_MembersInjector(mHealthDiaryHistoricalPresenterProvider);
  }

  @Override
  public void injectMembers(HistoricalFragment instance) {
    injectMHealthDiaryHistoricalPresenter(instance, mHealthDiaryHistoricalPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null presenter is stored as is.
   */
  public static void injectMHealthDiaryHistoricalPresenter(HistoricalFragment instance,
      HistoricalPresenter mHealthDiaryHistoricalPresenter) {
    instance.mHealthDiaryHistoricalPresenter = mHealthDiaryHistoricalPresenter;
  }
}
