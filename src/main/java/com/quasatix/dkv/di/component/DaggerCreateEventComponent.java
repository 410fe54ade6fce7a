/*
 * Supplies a NewAppointmentFragment with its presenter, which CreateEventModule builds from nine
 * AppComponent dependencies. The builder must receive an AppComponent, while the module is
 * optional and defaults to a new instance. After build, each injectNewAppointmentFragment call
 * forwards to injectNewAppointmentFragment2. That method gathers the dependencies, asks the module
 * for the presenter and assigns it to the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.CreateEventModule;
import com.quasatix.dkv.di.module.CreateEventModule_ProvidePresenterFactory;
import com.quasatix.dkv.ui.fragment.NewAppointmentFragment;
import com.quasatix.dkv.ui.fragment.NewAppointmentFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCreateEventComponent implements CreateEventComponent {
  public CreateEventModule createEventModule;

  public AppComponent appComponent;

  private DaggerCreateEventComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the private constructor. The component keeps the builder's references rather
   * than copies of the module or AppComponent.
   */
  public final void initialize(final Builder builder) {
    this.createEventModule = builder.createEventModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void injectNewAppointmentFragment(NewAppointmentFragment newAppointmentFragment) {
    injectNewAppointmentFragment2(newAppointmentFragment);
  }

  public final NewAppointmentFragment injectNewAppointmentFragment2(NewAppointmentFragment instance) {
    NewAppointmentFragment_MembersInjector.injectMNewDatePresenter(instance, Preconditions.checkNotNull(CreateEventModule_ProvidePresenterFactory.provideNewAppointmentPresenter(createEventModule, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.createEvent(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.refreshToken(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.healthDiaryEventCreateMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.putEvent(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public CreateEventModule createEventModule;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module default is filled in before the AppComponent check, so a builder that fails here
     * still holds the newly created module.
     */
    public CreateEventComponent build() {
      if (createEventModule == null) {
        this.createEventModule = new CreateEventModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateEventComponent(this);
    }

    public Builder createEventModule(CreateEventModule createEventModule) {
      this.createEventModule = Preconditions.checkNotNull(createEventModule);
      return this;
    }

    /**
     * Required: passing null throws a NullPointerException here, and leaving it unset makes build
     * throw.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
