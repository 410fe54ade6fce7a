/*
 * Supplies PersonalDataEditFragment's presenter from a Provider: injectMembers fetches an instance
 * on each call and assigns it straight to the fragment's field, which has to be non-private for
 * this direct assignment.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.personaldataedit.PersonalDataEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDataEditFragment_MembersInjector implements MembersInjector<PersonalDataEditFragment> {
  public final Provider<PersonalDataEditPresenter> personalDataEditPresenterProvider;

  public PersonalDataEditFragment_MembersInjector(
      Provider<PersonalDataEditPresenter> personalDataEditPresenterProvider) {
    this.personalDataEditPresenterProvider = personalDataEditPresenterProvider;
  }

  public static MembersInjector<PersonalDataEditFragment> create(
      Provider<PersonalDataEditPresenter> personalDataEditPresenterProvider) {
    return new PersonalDataEditFragment_MembersInjector(personalDataEditPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalDataEditFragment instance) {
    // get() runs on each injection, so whether the same presenter is shared depends on the
    // provider's scope.
    injectPersonalDataEditPresenter(instance, personalDataEditPresenterProvider.get());
  }

  public static void injectPersonalDataEditPresenter(PersonalDataEditFragment instance,
      PersonalDataEditPresenter personalDataEditPresenter) {
    instance.personalDataEditPresenter = personalDataEditPresenter;
  }
}
