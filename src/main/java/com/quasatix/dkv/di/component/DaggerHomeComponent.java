/*
 * Wires a HomeActivity. inject takes nine collaborators from the AppComponent given to the
 * builder, passes them with a HomeModule to the module's presenter provider, and hands the result
 * to the activity's members injector. The module defaults to a new HomeModule when the builder
 * gets none, while a missing AppComponent makes build() fail. Both references are copied in at
 * construction and used by every later inject call.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.HomeModule;
import com.quasatix.dkv.di.module.HomeModule_ProvideHomePresenterFactory;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.activity.HomeActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Supplies HomeActivity with its home presenter. The constructor is private, so instances come
 * only from builder().build().
 */
public final class DaggerHomeComponent implements HomeComponent {
  public HomeModule module;
  public AppComponent appComponent;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor; later inject calls read module and appComponent from these
   * fields rather than from the builder.
   */
  public final void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * Each call queries the AppComponent again for all nine collaborators, in the order written, and
   * calls the module's provider anew, with nothing cached between calls. A null from any getter
   * throws NullPointerException before the module is reached. The same instance is returned, so
   * the call can be used inline.
   */
  public final HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectMHomePresenter(
        instance,
        Preconditions.checkNotNull(
            HomeModule_ProvideHomePresenterFactory.proxyProvideHomePresenter(
                module,
                Preconditions.checkNotNull(
                    appComponent.viewInjector(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.useCaseInvoker(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.pushUnsubscribe(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.pushSubscribe(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.userDataMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.photoMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.userInfoMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getUserPhoto(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.refreshToken(),
                    "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public HomeModule module;
    public AppComponent appComponent;

    private Builder() {}

    public HomeComponent build() {
      // For example, builder().appComponent(app).build() leaves module null here, so a fresh
      // HomeModule is created and used.
      if (module == null) {
        this.module = new HomeModule();
      }
      // Checked after the module default, so only a missing AppComponent can make build() fail;
      // the message names its canonical class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than falling back to the default
     * module in build().
     */
    public Builder homeModule(HomeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
