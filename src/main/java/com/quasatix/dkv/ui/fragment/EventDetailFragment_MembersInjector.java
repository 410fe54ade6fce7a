/*
 * Sets EventDetailFragment's public presenter field from a Provider by implementing Dagger's
 * MembersInjector, which lets a component inject the fragment.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.event_detail.EventDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  public final Provider<EventDetailPresenter> mDetailPresenterProvider;

  public EventDetailFragment_MembersInjector(Provider<EventDetailPresenter> mDetailPresenterProvider) {
    this.mDetailPresenterProvider = mDetailPresenterProvider;
  }

  public static MembersInjector<EventDetailFragment> create(Provider<EventDetailPresenter> mDetailPresenterProvider) {
    return new EventDetailFragment_MembersInjector(mDetailPresenterProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // Asks the provider for a presenter on every injection. Whether each call gives a new instance
    // or a shared one depends on how the provider is bound.
    injectMDetailPresenter(instance, mDetailPresenterProvider.get());
  }

  public static void injectMDetailPresenter(
      EventDetailFragment instance, EventDetailPresenter mDetailPresenter) {
    instance.mDetailPresenter = mDetailPresenter;
  }
}
