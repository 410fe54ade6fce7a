/*
 * Builds the graph that supplies a DiaryFragment's presenter through a HealthDiaryEventModule that
 * takes six dependencies from an AppComponent. A caller gets a Builder, must set the AppComponent,
 * may set the module, and calls build(), which defaults the module and throws if the AppComponent
 * is missing. The component keeps both values from initialize. Each inject call then collects the
 * six dependencies in a fixed order, null-checks every one, builds the presenter, and injects it
 * into the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.HealthDiaryEventModule;
import com.quasatix.dkv.di.module.HealthDiaryEventModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.DiaryFragment;
import com.quasatix.dkv.ui.fragment.DiaryFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHealthDiaryEventComponent implements HealthDiaryEventComponent {
  public HealthDiaryEventModule healthDiaryEventModule;

  public AppComponent appComponent;

  private DaggerHealthDiaryEventComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only by the private constructor, after build() has confirmed that neither value is
   * null.
   */
  public final void initialize(final Builder builder) {

    this.healthDiaryEventModule = Builder.getModule(builder);
    this.appComponent = Builder.getComponent(builder);
  }

  @Override
  public void inject(DiaryFragment diaryFragment) {
    injectDiaryFragment(diaryFragment);
  }

  /**
   * The six AppComponent calls run in argument order: viewInjector, useCaseInvoker, refreshToken,
   * getEvents, userDataMapper, healthDiaryEventListMapper. If getEvents() returns null, the three
   * before it have already run and the last two never do, and a NullPointerException is thrown
   * before the module is asked for anything. Every call repeats all six lookups and the module
   * call, since nothing is kept here.
   */
  public final DiaryFragment injectDiaryFragment(DiaryFragment instance) {
    DiaryFragment_MembersInjector.injectMHealthDiaryEventPresenter(instance, Preconditions.checkNotNull(HealthDiaryEventModule_ProvidePresenterFactory.proxyProvideHealthDiaryEventPresenter(healthDiaryEventModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getEvents(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.healthDiaryEventListMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public HealthDiaryEventModule healthDiaryEventModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public static HealthDiaryEventModule getModule(Builder instance) {
      return instance.healthDiaryEventModule;
    }

    public static AppComponent getComponent(Builder instance) {
      return instance.appComponent;
    }

    public HealthDiaryEventComponent build() {
      // A default module is created only when none was set, while the AppComponent must always
      // come from the caller.
      if(this.healthDiaryEventModule == null) {
        this.healthDiaryEventModule = new HealthDiaryEventModule();
      }
      if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHealthDiaryEventComponent(this);
    }

    public Builder healthDiaryEventModule(HealthDiaryEventModule healthDiaryEventModule) {
      // Null fails at once, so a null module never reaches build() from this setter.
      this.healthDiaryEventModule = Preconditions.checkNotNull(healthDiaryEventModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
