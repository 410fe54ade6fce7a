/*
 * Builds the graph that supplies a FirstMainFragment's presenter from a FirstMainModule and a
 * required AppComponent. The Builder collects both, and build() fills in a default module if none
 * was set, then refuses to continue without an AppComponent. The resulting component copies both
 * values in initialize. On each inject call it takes the view injector from the AppComponent,
 * null-checks it, hands it to the module's presenter method, and writes the null-checked presenter
 * into the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.FirstMainModule;
import com.quasatix.dkv.di.module.FirstMainModule_ProvideAboutPresenterFactory;
import com.quasatix.dkv.ui.fragment.FirstMainFragment;
import com.quasatix.dkv.ui.fragment.FirstMainFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFirstMainComponent implements FirstMainComponent {
  public FirstMainModule firstMainModule;

  public AppComponent appComponent;

  private DaggerFirstMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reached only through the private constructor, so both values have already passed build()'s
   * checks.
   */
  public final void initialize(final Builder builder) {

    this.firstMainModule = Builder.getModule(builder);
    this.appComponent = Builder.getComponent(builder);
  }

  @Override
  public void inject(FirstMainFragment firstMainFragment) {
    injectFirstMainFragment(firstMainFragment);
  }

  /**
   * The view injector is the only dependency this presenter takes from the AppComponent. Each call
   * runs the module method again, because this component holds no presenter of its own.
   */
  public final FirstMainFragment injectFirstMainFragment(FirstMainFragment instance) {
    FirstMainFragment_MembersInjector.injectMFirstPagePresenter(instance, Preconditions.checkNotNull(FirstMainModule_ProvideAboutPresenterFactory.proxyProvideFirstMainPresenter(firstMainModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public FirstMainModule firstMainModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public static FirstMainModule getModule(Builder instance) {
      return instance.firstMainModule;
    }

    public static AppComponent getComponent(Builder instance) {
      return instance.appComponent;
    }

    public FirstMainComponent build() {
      // An unset module defaults to a fresh instance, while an unset AppComponent ends in
      // IllegalStateException below.
      if(this.firstMainModule == null) {
        this.firstMainModule = new FirstMainModule();
      }
      if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirstMainComponent(this);
    }

    public Builder firstMainModule(FirstMainModule firstMainModule) {
      // Null is rejected immediately, so the default in build() applies only when this setter is
      // skipped.
      this.firstMainModule = Preconditions.checkNotNull(firstMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
