/*
 * Injects a MainFragment with the presenter that MainModule produces from nineteen AppComponent
 * collaborators. A Builder gathers the module and the AppComponent; build() fills in a default
 * MainModule, insists on the AppComponent, and hands both to the private constructor. Every
 * inject(fragment) call then pulls all nineteen collaborators from the AppComponent again and
 * checks each for null. It then asks the module for the presenter, checks that too, and passes it
 * to the members injector.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.MainModule;
import com.quasatix.dkv.di.module.MainModule_ProvideMainPresenterFactory;
import com.quasatix.dkv.ui.fragment.MainFragment;
import com.quasatix.dkv.ui.fragment.MainFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Supplies MainFragment with its main presenter. The constructor is private, so callers use
 * builder(), set appComponent and call build().
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Non-null when construction completes, because build() substitutes a default.
   */
  public MainModule module;
  /**
   * Source of every presenter dependency; build() refuses to run without it.
   */
  public AppComponent appComponent;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's choices; reassigning the builder's fields afterwards does not change
   * these, though both point to the same module object.
   */
  public final void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  public final MainFragment injectMainFragment(MainFragment instance) {
    // The getters are called in the order written, so a null from audit(), for example, throws
    // NullPointerException after the first nine getters have already run and before MainModule is
    // consulted. Adding a collaborator means keeping this argument order matched to the provider's
    // parameter list.
    MainFragment_MembersInjector.injectMMainPresenter(
        instance,
        Preconditions.checkNotNull(
            MainModule_ProvideMainPresenterFactory.provideMainPresenter(
                module,
                Preconditions.checkNotNull(
                    appComponent.viewInjector(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.useCaseInvoker(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getUserHomeData(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getCards(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.refreshToken(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.availableCoach(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.familyData(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.signInMediktor(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.signInFamiliarMediktor(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.audit(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getCoachOpenCase(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getEvents(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.updateUserData(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.coachListOpenCaseMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.familyMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.userHomeMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.userDataMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.userInfoMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.healthDiaryEventListMapper(),
                    "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    // Returns the same fragment that was passed in.
    return instance;
  }

  public static final class Builder {
    public MainModule module;
    public AppComponent appComponent;

    private Builder() {}

    public MainComponent build() {
      // For example, builder().appComponent(app).build() creates a new MainModule here, while
      // builder().mainModule(m).appComponent(app).build() keeps m.
      if (module == null) {
        this.module = new MainModule();
      }
      // appComponent has no fallback; the message is built from AppComponent's canonical name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Rejects null immediately, so module can only be null at build() if this was never called.
     */
    public Builder mainModule(MainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Also rejects null; calling it twice keeps the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
