/*
 * Dagger members injector that sets the fragment's public presenter field from a Provider, which
 * EditFileComponent uses when createCustomView calls inject.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.editfile.EditFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFileFragment_MembersInjector implements MembersInjector<EditFileFragment> {
  public final Provider<EditFilePresenter> mEditFilePresenterProvider;

  public EditFileFragment_MembersInjector(Provider<EditFilePresenter> mEditFilePresenterProvider) {
    this.mEditFilePresenterProvider = mEditFilePresenterProvider;
  }

  public static MembersInjector<EditFileFragment> create(
      Provider<EditFilePresenter> mEditFilePresenterProvider) {
    return new EditFileFragment_MembersInjector(mEditFilePresenterProvider);
  }

  @Override
  public void injectMembers(EditFileFragment instance) {
    // Calls get() once per injection; whether that returns a new presenter or a shared one depends
    // on how the provider is scoped.
    injectMEditFilePresenter(instance, mEditFilePresenterProvider.get());
  }

  public static void injectMEditFilePresenter(EditFileFragment instance,
      EditFilePresenter mEditFilePresenter) {
    instance.mEditFilePresenter = mEditFilePresenter;
  }
}
