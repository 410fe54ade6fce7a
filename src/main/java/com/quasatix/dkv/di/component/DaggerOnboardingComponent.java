/*
 * Wires an OnboardingActivity to its presenter, whose one dependency, the view injector, comes
 * from a parent AppComponent. A caller gets a Builder from newBuilder, supplies the AppComponent
 * and optionally an OnboardingModule, and calls build. Each inject call then has the module
 * produce a presenter and sets it on the activity.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.OnboardingModule;
import com.quasatix.dkv.di.module.OnboardingModule_ProvideOnboardingPresenterFactory;
import com.quasatix.dkv.ui.activity.OnboardingActivity;
import com.quasatix.dkv.ui.activity.OnboardingActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOnboardingComponent implements OnboardingComponent {
  public OnboardingModule onboardingModule;

  public AppComponent appComponent;

  private DaggerOnboardingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.onboardingModule = Builder.getModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectOnboardingActivity(onboardingActivity);
  }

  /**
   * Nothing here caches the presenter, so each call asks the module for one again. A null view
   * injector or a null presenter throws NullPointerException before the activity's field is set.
   */
  public final OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    OnboardingActivity_MembersInjector.injectMOnboardingPresenter(instance,
        Preconditions.checkNotNull(
            OnboardingModule_ProvideOnboardingPresenterFactory.provideOnboardingPresenter(onboardingModule,
                Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public OnboardingModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public static OnboardingModule getModule(Builder builder) {
      return builder.module;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public Builder setAppComponent(AppComponent component) {
      Preconditions.checkNotNull(component);
      this.appComponent = component;
      return this;
    }

    public Builder setModule(OnboardingModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * An unset module falls back to a new default OnboardingModule, but the parent has no default.
     * If setAppComponent was never called, the failure is an IllegalStateException here rather
     * than a crash during injection.
     */
    public OnboardingComponent build() {
      if (module == null) {
        module = new OnboardingModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnboardingComponent(this);
    }
  }
}
