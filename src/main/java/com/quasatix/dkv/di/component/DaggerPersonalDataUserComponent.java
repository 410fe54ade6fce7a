/*
 * Wires a PersonalDataUserFragment to its presenter, pulling eight collaborators for it from a
 * parent AppComponent. newBuilder returns a Builder that takes the AppComponent and, optionally, a
 * PersonalDataUserModule. build checks them and passes them into the component. From then on each
 * inject call fetches the collaborators, lets the module create the presenter and assigns it to
 * the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.PersonalDataUserModule;
import com.quasatix.dkv.di.module.PersonalDataUserModule_ProvidePersonalDataUserPresenterFactory;
import com.quasatix.dkv.ui.fragment.PersonalDataUserFragment;
import com.quasatix.dkv.ui.fragment.PersonalDataUserFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPersonalDataUserComponent implements PersonalDataUserComponent {
  public PersonalDataUserModule personalDataUserModule;

  public AppComponent appComponent;

  private DaggerPersonalDataUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Invoked only by the constructor, after build has made sure the module exists and the parent
   * was supplied, so both fields are set from here on.
   */
  public final void initialize(final Builder builder) {
    this.personalDataUserModule = Builder.getModule(builder);
    this.appComponent = Builder.getAppComponent(builder);
  }

  @Override
  public void inject(PersonalDataUserFragment personalDataUserFragment) {
    injectPersonalDataUserFragment(personalDataUserFragment);
  }

  public final PersonalDataUserFragment injectPersonalDataUserFragment(
      PersonalDataUserFragment instance) {
    // Arguments are evaluated in source order, viewInjector first and refreshToken last, and each
    // is checked for null before the module runs. A null anywhere throws NullPointerException and
    // the fragment keeps no presenter. No result is cached, so a second inject call repeats every
    // lookup.
    PersonalDataUserFragment_MembersInjector.injectPersonalDataUserPresenter(instance,
        Preconditions.checkNotNull(
            PersonalDataUserModule_ProvidePersonalDataUserPresenterFactory.providePersonalDataUserPresenter(personalDataUserModule,
                Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserData(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getUserPhoto(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.photoMapper(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.userInfoMapper(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public PersonalDataUserModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public static PersonalDataUserModule getModule(Builder builder) {
      return builder.module;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    /**
     * Both setters refuse null with NullPointerException, so a builder field is either unset or
     * holds a real object.
     */
    public Builder setAppComponent(AppComponent component) {
      Preconditions.checkNotNull(component);
      this.appComponent = component;
      return this;
    }

    public Builder setModule(PersonalDataUserModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    /**
     * Missing module: a default PersonalDataUserModule is created. Missing parent:
     * IllegalStateException, since the presenter's collaborators can only come from the
     * AppComponent.
     */
    public PersonalDataUserComponent build() {
      if (module == null) {
        module = new PersonalDataUserModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalDataUserComponent(this);
    }
  }
}
