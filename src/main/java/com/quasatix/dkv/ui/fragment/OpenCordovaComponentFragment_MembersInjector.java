/*
 * Sets the presenter of an OpenCordovaComponentFragment for Dagger. injectMembers asks the
 * provider for a presenter on each call and writes it into the fragment's public field. The static
 * inject method sets that field from a presenter already in hand.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.openCordova.OpenCordovaMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCordovaComponentFragment_MembersInjector implements MembersInjector<OpenCordovaComponentFragment> {
    public final Provider<OpenCordovaMainPresenter> mOpenCordovaMainPresenterProvider;

    public OpenCordovaComponentFragment_MembersInjector(Provider<OpenCordovaMainPresenter> mOpenCordovaMainPresenterProvider) {
        this.mOpenCordovaMainPresenterProvider = mOpenCordovaMainPresenterProvider;
    }

    public static MembersInjector<OpenCordovaComponentFragment> create(Provider<OpenCordovaMainPresenter> mOpenCordovaMainPresenterProvider) {
        return new OpenCordovaComponentFragment_MembersInjector(mOpenCordovaMainPresenterProvider);
    }

    public static void injectMOpenCordovaMainPresenter(OpenCordovaComponentFragment instance, OpenCordovaMainPresenter mOpenCordovaMainPresenter) {
        instance.mOpenCordovaMainPresenter = mOpenCordovaMainPresenter;
    }

    @Override
    public void injectMembers(OpenCordovaComponentFragment instance) {
        // Provider.get returns a new or a shared presenter, depending on how the binding is
        // scoped.
        injectMOpenCordovaMainPresenter(instance, mOpenCordovaMainPresenterProvider.get());
    }
}
