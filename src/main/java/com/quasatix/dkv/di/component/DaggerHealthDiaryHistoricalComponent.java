/*
 * Builds the graph that gives a HistoricalFragment its presenter, built by a
 * HealthDiaryHistoricalModule from eleven AppComponent dependencies. The Builder accepts the
 * module and the AppComponent, and build() supplies a default module, rejects a missing
 * AppComponent, and constructs the component, which copies both in initialize. On each inject call
 * the component pulls the eleven dependencies from the AppComponent, null-checks each as it is
 * obtained, and passes them to the module in a fixed order. It then stores the null-checked
 * presenter on the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.HealthDiaryHistoricalModule;
import com.quasatix.dkv.di.module.HealthDiaryHistoricalModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.HistoricalFragment;
import com.quasatix.dkv.ui.fragment.HistoricalFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHealthDiaryHistoricalComponent implements HealthDiaryHistoricalComponent {
  public HealthDiaryHistoricalModule healthDiaryHistoricalModule;

  public AppComponent appComponent;

  private DaggerHealthDiaryHistoricalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs only from the private constructor, by which point build() has set the module and verified
   * the AppComponent.
   */
  public final void initialize(final Builder builder) {

    this.healthDiaryHistoricalModule = Builder.getModule(builder);
    this.appComponent = Builder.getComponent(builder);
  }

  @Override
  public void inject(HistoricalFragment historicalFragment) {
    injectHistoricalFragment(historicalFragment);
  }

  /**
   * The eleven getters are called left to right in the order written, and each result is checked
   * before the next getter runs. For example, if familyData(), the eighth, returns null, the seven
   * before it have already run, familyMapper and both download getters are never called, and the
   * module method is never reached. No presenter or dependency is cached, so each inject call
   * repeats all eleven lookups and the module call.
   */
  public final HistoricalFragment injectHistoricalFragment(HistoricalFragment instance) {
    HistoricalFragment_MembersInjector.injectMHealthDiaryHistoricalPresenter(instance, Preconditions.checkNotNull(HealthDiaryHistoricalModule_ProvidePresenterFactory.proxyProvideHistoricalPresenter(healthDiaryHistoricalModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getHistoricalActivities(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.availableCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.healthDiaryActivityListMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.downloadFileData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.downloadFileMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public HealthDiaryHistoricalModule healthDiaryHistoricalModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public static HealthDiaryHistoricalModule getModule(Builder instance) {
      return instance.healthDiaryHistoricalModule;
    }

    public static AppComponent getComponent(Builder instance) {
      return instance.appComponent;
    }

    public HealthDiaryHistoricalComponent build() {
      // Only the module has a default; leaving the AppComponent unset makes build() throw
      // IllegalStateException naming AppComponent.
      if(this.healthDiaryHistoricalModule == null) {
        this.healthDiaryHistoricalModule = new HealthDiaryHistoricalModule();
      }
      if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthDiaryHistoricalComponent(this);
    }

    public Builder healthDiaryHistoricalModule(
        HealthDiaryHistoricalModule healthDiaryHistoricalModule) {
      // Null is rejected immediately, so build() finds a null module only when this setter was
      // never called.
      this.healthDiaryHistoricalModule = Preconditions.checkNotNull(healthDiaryHistoricalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here as well, so build()'s missing-AppComponent error means this setter
      // was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
