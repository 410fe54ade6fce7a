/*
 * Injects a Doctor24Fragment's presenter, which Doctor24Module builds from fifteen objects
 * supplied by a parent AppComponent. A Builder gathers the module and the AppComponent, build
 * defaults the module and insists on the AppComponent, and initialize stores both for later use.
 * Each inject call hands the fragment to injectDoctor24Fragment, which calls all fifteen getters
 * again and checks each for null. It then obtains the presenter from the module and writes it into
 * the fragment.
 */
package com.quasatix.dkv.di.component;

import com.quasatix.dkv.di.module.Doctor24Module;
import com.quasatix.dkv.di.module.Doctor24Module_ProvidePresenterDoctor24Factory;
import com.quasatix.dkv.ui.fragment.Doctor24Fragment;
import com.quasatix.dkv.ui.fragment.Doctor24Fragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDoctor24Component implements Doctor24Component {
  /**
   * Shared by every injection from this component, so the factory receives this same module each
   * time.
   */
  public Doctor24Module doctor24Module;

  public AppComponent appComponent;

  private DaggerDoctor24Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final Builder builder) {
    this.doctor24Module = builder.doctor24Module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(Doctor24Fragment doctor24Fragment) {
    injectDoctor24Fragment(doctor24Fragment);
  }

  public final Doctor24Fragment injectDoctor24Fragment(Doctor24Fragment instance) {
    Doctor24Fragment_MembersInjector.injectMDoctor24Presenter(instance, Preconditions.checkNotNull(Doctor24Module_ProvidePresenterDoctor24Factory.createDoctor24Presenter(doctor24Module, Preconditions.checkNotNull(appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.availableCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCoachReasonOpen(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.createCoach(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.updateUserData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.medicalChartData(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sendDocumentToDoctor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.audit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sendFileToDoctorMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.medicalChartListMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.familyMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.coachReasonOpenCloseMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userDataMapper(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  public static final class Builder {
    public Doctor24Module doctor24Module;

    public AppComponent appComponent;

    private Builder() {
    }

    /**
     * The default module is created only when none was set, so builder().appComponent(app).build()
     * gets a new Doctor24Module. A module set through doctor24Module is used as it is.
     */
    public Doctor24Component build() {
      if (doctor24Module == null) {
        this.doctor24Module = new Doctor24Module();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDoctor24Component(this);
    }

    public Builder doctor24Module(Doctor24Module doctor24Module) {
      this.doctor24Module = Preconditions.checkNotNull(doctor24Module);
      return this;
    }

    /**
     * Mandatory input: null throws a NullPointerException here, and never calling this makes build
     * throw an IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
