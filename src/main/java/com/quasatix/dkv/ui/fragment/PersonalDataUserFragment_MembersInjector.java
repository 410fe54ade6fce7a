/*
 * Supplies the fragment's presenter for Dagger. create wraps a Provider in a new injector, and
 * each injectMembers call takes one presenter from it and stores it through the static setter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.personaldatauser.PersonalDataUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter field from a Provider, calling get() once per injectMembers call.
 */
public final class PersonalDataUserFragment_MembersInjector implements MembersInjector<PersonalDataUserFragment> {
  public final Provider<PersonalDataUserPresenter> personalDataUserPresenterProvider;

  public PersonalDataUserFragment_MembersInjector(Provider<PersonalDataUserPresenter> personalDataUserPresenterProvider) {
    this.personalDataUserPresenterProvider = personalDataUserPresenterProvider;
  }

  public static MembersInjector<PersonalDataUserFragment> create(Provider<PersonalDataUserPresenter> personalDataUserPresenterProvider) {
    return new PersonalDataUserFragment_MembersInjector(personalDataUserPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalDataUserFragment instance) {
    // get() runs anew on every call, so whether two fragments share a presenter depends only on
    // how the provider is scoped.
    injectPersonalDataUserPresenter(instance, personalDataUserPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without a provider; any
   * presenter already set is overwritten.
   */
  public static void injectPersonalDataUserPresenter(PersonalDataUserFragment instance, PersonalDataUserPresenter personalDataUserPresenter) {
    instance.personalDataUserPresenter = personalDataUserPresenter;
  }
}
