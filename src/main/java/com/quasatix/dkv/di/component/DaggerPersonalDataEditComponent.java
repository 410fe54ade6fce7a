/*
 * Wires a PersonalDataEditFragment to its presenter, drawing eight collaborators for it from a
 * parent AppComponent. A caller obtains a Builder from builder, sets the AppComponent and
 * optionally a PersonalDataEditModule, and calls build. The component keeps both, and each inject
 * call afterwards asks the module for a presenter built from the parent's objects and stores it on
 * the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.PersonalDataEditModule;
import com.quasatix.dkv.di.module.PersonalDataEditModule_ProvidePersonalDataEditPresenterFactory;
import com.quasatix.dkv.ui.fragment.PersonalDataEditFragment;
import com.quasatix.dkv.ui.fragment.PersonalDataEditFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPersonalDataEditComponent implements PersonalDataEditComponent {
  public PersonalDataEditModule personalDataEditModule;

  public AppComponent appComponent;

  private DaggerPersonalDataEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once from the private constructor. build has already replaced a missing module with a
   * default and refused a missing parent, so neither field ends up null.
   */
  public final void initialize(final Builder builder) {
    this.personalDataEditModule = Builder.getModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(PersonalDataEditFragment personalDataEditFragment) {
    injectPersonalDataEditFragment(personalDataEditFragment);
  }

  public final PersonalDataEditFragment injectPersonalDataEditFragment(
      PersonalDataEditFragment instance) {
    // The eight parent methods are called left to right, from viewInjector through refreshToken,
    // on every injection, and their results go to the module positionally. The first null result
    // aborts with NullPointerException and leaves the fragment's presenter unset, as does a null
    // presenter from the module.
    PersonalDataEditFragment_MembersInjector.injectPersonalDataEditPresenter(instance,
        Preconditions.checkNotNull(
            PersonalDataEditModule_ProvidePersonalDataEditPresenterFactory.providePersonalDataEditPresenter(personalDataEditModule,
                Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.updateUserData(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserPhoto(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.photoMapper(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.updateUserPhoto(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public PersonalDataEditModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public static PersonalDataEditModule getModule(Builder builder) {
      return builder.module;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    /**
     * A null argument fails immediately with NullPointerException instead of being stored and
     * discovered later.
     */
    public Builder appComponent(AppComponent component) {
      Preconditions.checkNotNull(component);
      this.appComponent = component;
      return this;
    }

    public Builder personalDataEditModule(PersonalDataEditModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * A fresh PersonalDataEditModule is used when none was given. The parent is mandatory, and its
     * absence throws IllegalStateException whose message is the canonical AppComponent name
     * followed by must be set.
     */
    public PersonalDataEditComponent build() {
      if (module == null) {
        module = new PersonalDataEditModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalDataEditComponent(this);
    }
  }
}
