/*
 * Fills the createDocumentPresenter field of a CreateDocumentFragment from a Provider.
 * injectMembers asks the provider for a presenter on each call and assigns it through the static
 * helper, which can also be used directly to set a presenter that was obtained elsewhere.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.createdocument.CreateDocumentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateDocumentFragment_MembersInjector implements MembersInjector<CreateDocumentFragment> {
  public final Provider<CreateDocumentPresenter> createDocumentPresenterProvider;

  public CreateDocumentFragment_MembersInjector(
      Provider<CreateDocumentPresenter> createDocumentPresenterProvider) {
    this.createDocumentPresenterProvider = createDocumentPresenterProvider;
  }

  public static MembersInjector<CreateDocumentFragment> create(
      Provider<CreateDocumentPresenter> createDocumentPresenterProvider) {
    return new CreateDocumentFragment_MembersInjector(createDocumentPresenterProvider);
  }

  @Override
  public void injectMembers(CreateDocumentFragment instance) {
    injectCreateDocumentPresenter(instance, createDocumentPresenterProvider.get());
  }

  public static void injectCreateDocumentPresenter(CreateDocumentFragment instance,
      CreateDocumentPresenter createDocumentPresenter) {
    instance.createDocumentPresenter = createDocumentPresenter;
  }
}
