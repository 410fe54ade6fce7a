/*
 * Builds the object graph that gives a FeedbackFragment its feedback presenter, using a
 * FeedbackModule and an AppComponent that the caller must supply. A caller gets a Builder from
 * builder(), sets the AppComponent (and optionally a module), then calls build(), which hands both
 * to initialize. Each inject call asks the AppComponent for a view injector and a user data
 * mapper, passes them to the module's presenter method, and stores the result on the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.FeedbackModule;
import com.quasatix.dkv.di.module.FeedbackModule_ProvideFeedbackPresenterFactory;
import com.quasatix.dkv.ui.fragment.FeedbackFragment;
import com.quasatix.dkv.ui.fragment.FeedbackFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  public FeedbackModule feedbackModule;

  public AppComponent appComponent;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only from the private constructor, after build() has ensured that both builder fields
   * are non-null.
   */
  public final void initialize(final Builder builder) {

    this.feedbackModule = Builder.getModule(builder);
    this.appComponent = Builder.getComponent(builder);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    injectFeedbackFragment(feedbackFragment);
  }

  /**
   * Java evaluates arguments left to right, so a null from viewInjector() throws before
   * userDataMapper() is called, and neither null reaches the module. Nothing is cached, so every
   * call fetches the dependencies again and asks the module for a presenter again.
   */
  public final FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    FeedbackFragment_MembersInjector.injectFeedbackPresenter(instance, Preconditions.checkNotNull(FeedbackModule_ProvideFeedbackPresenterFactory.proxyProvideFeedbackPresenter(feedbackModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public FeedbackModule feedbackModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public static FeedbackModule getModule(Builder instance) {
      return instance.feedbackModule;
    }

    public static AppComponent getComponent(Builder instance) {
      return instance.appComponent;
    }

    public FeedbackComponent build() {
      // A missing module is replaced with a default one, but a missing AppComponent cannot be, so
      // build() fails instead.
      if(this.feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // Null is rejected here, so build() sees null only when this setter was never called.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
