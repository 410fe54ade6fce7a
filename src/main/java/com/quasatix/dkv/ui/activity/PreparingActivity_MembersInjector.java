/*
 * Dagger members injector for PreparingActivity. create builds it around a presenter Provider.
 * injectMembers asks that provider for a presenter on each call and passes it to
 * injectPreparingPresenter, a static setter that can also be called directly.
 */
package com.quasatix.dkv.ui.activity;

import com.quasatix.dkv.mvp.preparing.PreparingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing PreparingActivity; it must run before the activity uses
 * preparingPresenter.
 */
public final class PreparingActivity_MembersInjector implements MembersInjector<PreparingActivity> {
  public final Provider<PreparingPresenter> preparingPresenterProvider;

  public PreparingActivity_MembersInjector(Provider<PreparingPresenter> preparingPresenterProvider) {
    this.preparingPresenterProvider = preparingPresenterProvider;
  }

  public static MembersInjector<PreparingActivity> create(Provider<PreparingPresenter> preparingPresenterProvider) {
    return new PreparingActivity_MembersInjector(preparingPresenterProvider);
  }

  @Override
  public void injectMembers(PreparingActivity instance) {
    injectPreparingPresenter(instance, preparingPresenterProvider.get());
  }

  public static void injectPreparingPresenter(PreparingActivity instance, PreparingPresenter preparingPresenter) {
    // A plain assignment to the activity's field, so the field needs at least package visibility.
    instance.preparingPresenter = preparingPresenter;
  }
}
