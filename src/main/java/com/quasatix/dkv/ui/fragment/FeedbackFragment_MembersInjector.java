/*
 * Fills FeedbackFragment.feedbackPresenter from a Provider, taking a fresh get() on every
 * injectMembers call. The field is public, so the injector can assign it directly instead of
 * calling a setter.
 */
package com.quasatix.dkv.ui.fragment;

import com.quasatix.dkv.mvp.feedback.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  public final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackFragment_MembersInjector(feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Whatever the provider returns, including null, is stored without checks.
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  public static void injectFeedbackPresenter(FeedbackFragment instance,
      FeedbackPresenter feedbackPresenter) {
    // Static so an injection component can set the field without holding an injector instance.
    instance.feedbackPresenter = feedbackPresenter;
  }
}
