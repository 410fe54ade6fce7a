/*
 * Puts a SupportAndHelpPresenter into a SupportAndHelpFragment's public field. injectMembers takes
 * a value from the provider on each call and hands it to the static setter, which can also be used
 * directly with a presenter that is already built.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.supportandhelp.SupportAndHelpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportAndHelpFragment_MembersInjector implements MembersInjector<SupportAndHelpFragment> {
  public final Provider<SupportAndHelpPresenter> supportAndHelpPresenterProvider;

  public SupportAndHelpFragment_MembersInjector(
      Provider<SupportAndHelpPresenter> supportAndHelpPresenterProvider) {
    this.supportAndHelpPresenterProvider = supportAndHelpPresenterProvider;
  }

  public static MembersInjector<SupportAndHelpFragment> create(
      Provider<SupportAndHelpPresenter> supportAndHelpPresenterProvider) {
    return new SupportAndHelpFragment_MembersInjector(supportAndHelpPresenterProvider);
  }

  @Override
  public void injectMembers(SupportAndHelpFragment instance) {
    // Each injection calls get() again, so the provider's scope decides whether fragments share
    // one presenter.
    injectSupportAndHelpPresenter(instance, supportAndHelpPresenterProvider.get());
  }

  public static void injectSupportAndHelpPresenter(SupportAndHelpFragment instance,
      SupportAndHelpPresenter supportAndHelpPresenter) {
    instance.supportAndHelpPresenter = supportAndHelpPresenter;
  }
}
