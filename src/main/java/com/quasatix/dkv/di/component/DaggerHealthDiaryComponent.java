/*
 * Builds the graph that gives a HealthDiaryFragment its presenter, built by a HealthDiaryModule
 * from two AppComponent dependencies. The Builder gathers the module and the AppComponent, and
 * build() defaults the module, insists on the AppComponent, and creates the component, whose
 * initialize copies both. Each inject call fetches the view injector and then the use case
 * invoker, null-checks each, and passes them to the module. It then places the non-null presenter
 * into the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.HealthDiaryModule;
import com.quasatix.dkv.di.module.HealthDiaryModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.HealthDiaryFragment;
import com.quasatix.dkv.ui.fragment.HealthDiaryFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHealthDiaryComponent implements HealthDiaryComponent {
  public HealthDiaryModule healthDiaryModule;

  public AppComponent appComponent;

  private DaggerHealthDiaryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the private constructor, and build() has already filled both builder fields by
   * then.
   */
  public final void initialize(final Builder builder) {

    this.healthDiaryModule = Builder.getModule(builder);
    this.appComponent = Builder.getComponent(builder);
  }

  @Override
  public void inject(HealthDiaryFragment healthDiaryFragment) {
    injectHealthDiaryFragment(healthDiaryFragment);
  }

  /**
   * Arguments are evaluated left to right: if viewInjector() returns null, useCaseInvoker() is
   * never called and the module method is not reached. No result is cached, so a second inject
   * call fetches both dependencies again.
   */
  public final HealthDiaryFragment injectHealthDiaryFragment(HealthDiaryFragment instance) {
    HealthDiaryFragment_MembersInjector.injectMHealthDiaryPresenter(instance, Preconditions.checkNotNull(HealthDiaryModule_ProvidePresenterFactory.proxyProvideHealthDiaryPresenter(healthDiaryModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public HealthDiaryModule healthDiaryModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public static HealthDiaryModule getModule(Builder instance) {
      return instance.healthDiaryModule;
    }

    public static AppComponent getComponent(Builder instance) {
      return instance.appComponent;
    }

    public HealthDiaryComponent build() {
      // The module can fall back to a default instance, but the AppComponent has no default and
      // must be set through appComponent().
      if(this.healthDiaryModule == null) {
        this.healthDiaryModule = new HealthDiaryModule();
      }
      if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthDiaryComponent(this);
    }

    public Builder healthDiaryModule(HealthDiaryModule healthDiaryModule) {
      // Rejecting null here means the module can only be null in build() if this setter was never
      // called.
      this.healthDiaryModule = Preconditions.checkNotNull(healthDiaryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
