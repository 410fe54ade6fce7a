/*
 * Wires a PreparingActivity to its presenter, gathering six collaborators from a parent
 * AppComponent, including the checkInitialQuestionary object. A caller takes a Builder from
 * newBuilder, sets the AppComponent, optionally sets a PreparingModule, and calls build. Each
 * inject call afterwards lets the module make a presenter from those collaborators and sets it on
 * the activity.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.PreparingModule;
import com.quasatix.dkv.di.module.PreparingModule_ProvidePreparingPresenterFactory;
import com.quasatix.dkv.ui.activity.PreparingActivity;
import com.quasatix.dkv.ui.activity.PreparingActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPreparingComponent implements PreparingComponent {
  public PreparingModule preparingModule;

  public AppComponent appComponent;

  private DaggerPreparingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Runs inside the constructor once build has guaranteed a module and a parent, so both fields
   * are non-null when injection starts.
   */
  public final void initialize(final Builder builder) {
    this.preparingModule = Builder.getModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(PreparingActivity preparingActivity) {
    injectPreparingActivity(preparingActivity);
  }

  public final PreparingActivity injectPreparingActivity(PreparingActivity instance) {
    // The six parent methods run in the order written, from viewInjector to
    // checkInitialQuestionary, on every call. A null from any of them, or from the module, throws
    // NullPointerException before the activity's presenter is assigned.
    PreparingActivity_MembersInjector.injectPreparingPresenter(instance,
        Preconditions.checkNotNull(
            PreparingModule_ProvidePreparingPresenterFactory.providePreparingPresenter(preparingModule,
                Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserData(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.userInfoMapper(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.checkInitialQuestionary(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public PreparingModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public static PreparingModule getModule(Builder builder) {
      return builder.module;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    /**
     * A null argument throws NullPointerException here, so build only ever sees an unset field or
     * a real component.
     */
    public Builder setAppComponent(AppComponent component) {
      Preconditions.checkNotNull(component);
      this.appComponent = component;
      return this;
    }

    public Builder setModule(PreparingModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * The module is optional and defaults to a new PreparingModule. The parent is required:
     * without it, build throws IllegalStateException and no component is created.
     */
    public PreparingComponent build() {
      if (module == null) {
        module = new PreparingModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreparingComponent(this);
    }
  }
}
