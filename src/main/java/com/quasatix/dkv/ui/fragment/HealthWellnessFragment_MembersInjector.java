/*
 * Dagger members injector for HealthWellnessFragment: it holds a provider of
 * HealthWellnessPresenter, and each injectMembers call takes one presenter from that provider and
 * stores it in the fragment's mHealthWellnessPresenter field.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.health_wellness.HealthWellnessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthWellnessFragment_MembersInjector implements MembersInjector<HealthWellnessFragment> {
  /**
   * Queried once per injectMembers call; whether that yields a fresh or a shared presenter is up
   * to the provider.
   */
  public final Provider<HealthWellnessPresenter> mHealthWellnessPresenterProvider;

  public HealthWellnessFragment_MembersInjector(
      Provider<HealthWellnessPresenter> mHealthWellnessPresenterProvider) {
    this.mHealthWellnessPresenterProvider = mHealthWellnessPresenterProvider;
  }

  public static MembersInjector<HealthWellnessFragment> create(
      Provider<HealthWellnessPresenter> mHealthWellnessPresenterProvider) {
    return new HealthWellnessFragment_MembersInjector(mHealthWellnessPresenterProvider);
  }

  @Override
  public void injectMembers(HealthWellnessFragment instance) {
    injectMHealthWellnessPresenter(instance, mHealthWellnessPresenterProvider.get());
  }

  /**
   * Static, so the field can be set with a presenter obtained elsewhere without building an
   * injector.
   */
  public static void injectMHealthWellnessPresenter(HealthWellnessFragment instance,
      HealthWellnessPresenter mHealthWellnessPresenter) {
    instance.mHealthWellnessPresenter = mHealthWellnessPresenter;
  }
}
