/*
 * Builds the presenter for a HealthWellnessFragment from a HealthWellnessModule and five
 * dependencies taken from an AppComponent, then hands the presenter to the fragment's members
 * injector. Callers get a Builder from newBuilder(), must supply an AppComponent, may supply a
 * module, and call build(). After that, each inject(fragment) call does the wiring again, because
 * nothing here caches the presenter between calls.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.HealthWellnessModule;
import com.quasatix.dkv.di.module.HealthWellnessModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.HealthWellnessFragment;
import com.quasatix.dkv.ui.fragment.HealthWellnessFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHealthWellnessComponent implements HealthWellnessComponent {
  public HealthWellnessModule module;
  public AppComponent appComponent;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that appComponent is
   * set.
   */
  private DaggerHealthWellnessComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Copies both references from the builder, so components built twice from one builder share the
   * same module object.
   */
  public final void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HealthWellnessFragment fragment) {
    injectHealthWellnessFragment(fragment);
  }

  public final HealthWellnessFragment injectHealthWellnessFragment(HealthWellnessFragment instance) {
    // The five AppComponent getters run left to right before the module's provider is called. The
    // first getter that returns null throws NullPointerException with the component-method
    // message, and the members injector is never reached. A null presenter from the module throws
    // with the @Provides message instead.
    HealthWellnessFragment_MembersInjector.injectMHealthWellnessPresenter(
        instance,
        Preconditions.checkNotNull(
            HealthWellnessModule_ProvidePresenterFactory.proxyProvidePresenter(
                module,
                Preconditions.checkNotNull(
                    appComponent.viewInjector(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.useCaseInvoker(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.refreshToken(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.reservationsClubSalud(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.allFeatureClubSalud(),
                    "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public HealthWellnessModule module;
    public AppComponent appComponent;

    private Builder() {}

    public HealthWellnessComponent build() {
      // A missing module is replaced by a default one, so setting it is optional; appComponent has
      // no default.
      if (module == null) {
        this.module = new HealthWellnessModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthWellnessComponent(this);
    }

    public Builder healthWellnessModule(HealthWellnessModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
