/*
 * Wires a PrivacityFragment to its presenter, which needs only the view injector from a parent
 * AppComponent. A caller gets a Builder from newBuilder, gives it the AppComponent and optionally
 * a PrivacityModule, and calls build. Each inject call then has the module create a presenter and
 * places it on the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.PrivacityModule;
import com.quasatix.dkv.di.module.PrivacityModule_ProvidePrivacityPresenterFactory;
import com.quasatix.dkv.ui.fragment.PrivacityFragment;
import com.quasatix.dkv.ui.fragment.PrivacityFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPrivacityComponent implements PrivacityComponent {
  public PrivacityModule privacityModule;

  public AppComponent appComponent;

  private DaggerPrivacityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.privacityModule = Builder.getModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(PrivacityFragment privacityFragment) {
    injectPrivacityFragment(privacityFragment);
  }

  /**
   * The view injector is looked up and a presenter requested anew on every call. A null at either
   * step throws NullPointerException and leaves the fragment without a presenter.
   */
  public final PrivacityFragment injectPrivacityFragment(PrivacityFragment instance) {
    PrivacityFragment_MembersInjector.injectPrivacityPresenter(instance,
        Preconditions.checkNotNull(
            PrivacityModule_ProvidePrivacityPresenterFactory.providePrivacityPresenter(privacityModule,
                Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public PrivacityModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public static PrivacityModule getModule(Builder builder) {
      return builder.module;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    /**
     * Null is rejected immediately with NullPointerException rather than surfacing during
     * injection.
     */
    public Builder setAppComponent(AppComponent component) {
      Preconditions.checkNotNull(component);
      this.appComponent = component;
      return this;
    }

    public Builder setModule(PrivacityModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * A default PrivacityModule fills in for a missing module. A missing parent throws
     * IllegalStateException, because the view injector has no other source.
     */
    public PrivacityComponent build() {
      if (module == null) {
        module = new PrivacityModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivacityComponent(this);
    }
  }
}
