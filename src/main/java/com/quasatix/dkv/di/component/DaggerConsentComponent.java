/*
 * Wires a ConsentFragment's presenter from a ConsentModule and a parent AppComponent. Builder
 * collects the two dependencies, build supplies a default module and requires the AppComponent,
 * and the constructor copies both into fields. Each injectConsentFragment call pulls six objects
 * from the AppComponent, passes them with the module to the presenter factory, and stores the
 * result on the fragment, failing fast if any piece is null.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.ConsentModule;
import com.quasatix.dkv.di.module.ConsentModule_ProvideConsentPresenterFactory;
import com.quasatix.dkv.ui.fragment.ConsentFragment;
import com.quasatix.dkv.ui.fragment.ConsentFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerConsentComponent implements ConsentComponent {
  public ConsentModule consentModule;

  public AppComponent appComponent;

  private DaggerConsentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.consentModule = builder.consentModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void injectConsentFragment(ConsentFragment consentFragment) {
    injectConsentFragment2(consentFragment);
  }

  /**
   * Java evaluates the AppComponent getters left to right, and each is wrapped in a null check.
   * The first one that returns null stops injection with a NullPointerException before the
   * presenter factory runs, and the factory's own result is checked too. Nothing here caches the
   * presenter, so every call asks the module again.
   */
  public final ConsentFragment injectConsentFragment2(ConsentFragment instance) {
    ConsentFragment_MembersInjector.injectMConsentPresenter(instance, Preconditions.checkNotNull(ConsentModule_ProvideConsentPresenterFactory.provideConsentPresenter(consentModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getConsent(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.acceptConsent(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.consentMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public ConsentModule consentModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * An unset module is replaced by a fresh one that stays in the builder, so a second build
     * reuses that same instance. A missing AppComponent raises an IllegalStateException naming the
     * class.
     */
    public ConsentComponent build() {
      if (consentModule == null) {
        this.consentModule = new ConsentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConsentComponent(this);
    }

    /**
     * A null argument throws here at once rather than later at build time.
     */
    public Builder consentModule(ConsentModule consentModule) {
      this.consentModule = Preconditions.checkNotNull(consentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
