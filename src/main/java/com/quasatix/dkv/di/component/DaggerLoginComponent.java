/*
 * Gives a LoginActivity the presenter that LoginModule builds from seven AppComponent
 * collaborators. The Builder collects an optional module and a required AppComponent, and build()
 * passes them to the private constructor, which copies them into this component's fields.
 * inject(activity) then reads those fields on every call and rebuilds the presenter each time.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.LoginModule;
import com.quasatix.dkv.di.module.LoginModule_ProvideLoginPresenterFactory;
import com.quasatix.dkv.ui.activity.LoginActivity;
import com.quasatix.dkv.ui.activity.LoginActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Supplies LoginActivity with its login presenter. Instances are obtained only through
 * builder().build().
 */
public final class DaggerLoginComponent implements LoginComponent {
  public LoginModule module;
  public AppComponent appComponent;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  public final LoginActivity injectLoginActivity(LoginActivity instance) {
    // Arguments are evaluated in order: viewInjector, useCaseInvoker, getError, errorsMapper,
    // provincesLocalities, provincesLocalitiesMapper, refreshToken. A null from any of them stops
    // the chain with NullPointerException, and the members injector is never called.
    LoginActivity_MembersInjector.injectMLoginPresenter(
        instance,
        Preconditions.checkNotNull(
            LoginModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(
                module,
                Preconditions.checkNotNull(
                    appComponent.viewInjector(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.useCaseInvoker(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getError(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.errorsMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.provincesLocalities(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.provincesLocalitiesMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.refreshToken(),
                    "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    // Returning the argument lets callers use the injected activity inline.
    return instance;
  }

  public static final class Builder {
    public LoginModule module;
    public AppComponent appComponent;

    private Builder() {}

    public LoginComponent build() {
      // Default module, used when loginModule() was not called.
      if (module == null) {
        this.module = new LoginModule();
      }
      // Without an AppComponent every injection would fail, so build() stops here with
      // IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Overrides the default module; null is rejected immediately with NullPointerException.
     */
    public Builder loginModule(LoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is rejected here too, so the only way to reach the IllegalStateException in build() is
     * never calling this.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
