/*
 * Sets the fragment's presenter field from a provider. Each injectMembers call takes one value
 * from the provider and assigns it directly, with no other setup.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.registeredfamiliar.EditFamiliarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFamiliarFragment_MembersInjector implements MembersInjector<EditFamiliarFragment> {
    public final Provider<EditFamiliarPresenter> editFamiliarPresenterProvider;

    public EditFamiliarFragment_MembersInjector(Provider<EditFamiliarPresenter> editFamiliarPresenterProvider) {
        this.editFamiliarPresenterProvider = editFamiliarPresenterProvider;
    }

    public static MembersInjector<EditFamiliarFragment> create(Provider<EditFamiliarPresenter> editFamiliarPresenterProvider) {
        return new EditFamiliarFragment_MembersInjector(editFamiliarPresenterProvider);
    }

    @Override
    public void injectMembers(EditFamiliarFragment instance) {
        // Calls get() on every injection; whether that gives a new presenter or a shared one
        // depends on the provider's scope.
        injectEditFamiliarPresenter(instance, editFamiliarPresenterProvider.get());
    }

    public static void injectEditFamiliarPresenter(EditFamiliarFragment instance,
                                                   EditFamiliarPresenter editFamiliarPresenter) {
        instance.editFamiliarPresenter = editFamiliarPresenter;
    }
}
