/*
 * Builds and holds the object graph that supplies presenters to the three virtual-visit fragments,
 * drawing every shared use case, mapper, view injector and invoker from an AppComponent. A caller
 * gets a Builder, sets AppComponent (required) and optionally any of the three modules, then calls
 * build. Build fills in default modules, and the private constructor copies the builder's
 * references into this component. Each inject call then reads the needed values from AppComponent,
 * null-checks them, and passes them with the matching module to that module's presenter provide
 * method. The presenter that comes back is checked and written into the fragment.
 */
package com.quasatix.dkv.di.component;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.di.module.VirtualVisitAppointmentModule;
import com.quasatix.dkv.di.module.VirtualVisitAppointmentModule_ProvidePresenterFactory;
import com.quasatix.dkv.di.module.VirtualVisitModule;
import com.quasatix.dkv.di.module.VirtualVisitModule_ProvidePresenterFactory;
import com.quasatix.dkv.di.module.VirtualVisitNewAppointmentModule;
import com.quasatix.dkv.di.module.VirtualVisitNewAppointmentModule_ProvidePresenterFactory;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.virtual_visit.VirtualVisitPresenter;
import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitAppointmentPresenter;
import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitNewAppointmentPresenter;
import com.quasatix.dkv.ui.fragment.VirtualVisitAppointmentFragment;
import com.quasatix.dkv.ui.fragment.VirtualVisitAppointmentFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.VirtualVisitFragment;
import com.quasatix.dkv.ui.fragment.VirtualVisitFragment_MembersInjector;
import com.quasatix.dkv.ui.fragment.VirtualVisitNewAppointmentFragment;
import com.quasatix.dkv.ui.fragment.VirtualVisitNewAppointmentFragment_MembersInjector;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.confirm_appointment.ConfirmAppointmentUseCase;
import com.quasatix.dkv.usecase.get_appointment_availibility.AppointmentAvailibilityUseCase;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_medical_chart.MedicalChartDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.internal.Preconditions;

public final class DaggerVirtualVisitComponent implements VirtualVisitComponent {
  /**
   * Module instances copied from the builder; each is the receiver passed to its own presenter
   * provide method, and none is null once build has run.
   */
  public VirtualVisitModule virtualVisitModule;

  public VirtualVisitAppointmentModule virtualVisitAppointmentModule;

  public VirtualVisitNewAppointmentModule virtualVisitNewAppointmentModule;

  /**
   * Sole source of the shared dependencies; all three injection paths call its accessors afresh on
   * each injection, so nothing here caches what it returns.
   */
  public AppComponent appComponent;

  /**
   * Reachable only through Builder.build, so the builder has already filled default modules and
   * rejected a missing AppComponent before these fields are copied.
   */
  private DaggerVirtualVisitComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies references only; the component shares the module and AppComponent objects with the
   * builder rather than owning copies.
   */
  public final void initialize(final Builder builder) {
    this.virtualVisitModule = builder.virtualVisitModule;
    this.appComponent = builder.appComponent;
    this.virtualVisitAppointmentModule = builder.virtualVisitAppointmentModule;
    this.virtualVisitNewAppointmentModule = builder.virtualVisitNewAppointmentModule;
  }

  /**
   * Delegates to the typed helper and drops the returned fragment, since the helper fills the
   * fragment in place.
   */
  @Override
  public void inject(VirtualVisitAppointmentFragment fragment) {
    injectVirtualVisitAppointmentFragment(fragment);
  }

  @Override
  public void inject(VirtualVisitFragment fragment) {
    injectVirtualVisitFragment(fragment);
  }

  @Override
  public void inject(VirtualVisitNewAppointmentFragment fragment) {
    injectVirtualVisitNewAppointmentFragment(fragment);
  }

  /**
   * Reads nine values from AppComponent, wraps each in checkNotNull so a null accessor fails with
   * a NullPointerException carrying the component-method message, and hands them with the module
   * to the provide method. The presenter it returns is checked too, then set on the fragment by
   * the members injector. The provide method runs again on every call, so injecting twice can
   * yield two presenters.
   */
  public final VirtualVisitAppointmentFragment injectVirtualVisitAppointmentFragment(
      VirtualVisitAppointmentFragment instance) {
    // Arguments are evaluated left to right, so the first null accessor throws before later
    // accessors run, and the fragment's presenter is left untouched.
    VirtualVisitAppointmentFragment_MembersInjector.injectMVirtualVisitAppointmentPresenter(
        instance,
        Preconditions.checkNotNull(
            VirtualVisitAppointmentModule_ProvidePresenterFactory
                .provideVirtualVisitAppointmentPresenter(
                    virtualVisitAppointmentModule,
                    Preconditions.checkNotNull(
                        appComponent.viewInjector(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.useCaseInvoker(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.appointmentAvailability(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.getCoachReasonOpen(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.refreshToken(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.updateUserData(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.userDataMapper(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.coachReasonOpenCloseMapper(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.appointmentAvailabilityMapper(),
                        "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    // Returns the same fragment it was given, now holding the presenter, so callers can chain on
    // it.
    return instance;
  }

  /**
   * Same pattern as the appointment path but with thirteen AppComponent values, including the
   * family, medical-chart, client-data, sign-in and audit use cases and their mappers.
   * refreshToken and userDataMapper are requested here as well as on the other two paths.
   */
  public final VirtualVisitFragment injectVirtualVisitFragment(VirtualVisitFragment instance) {
    VirtualVisitFragment_MembersInjector.injectMVirtualVisitPresenter(
        instance,
        Preconditions.checkNotNull(
            VirtualVisitModule_ProvidePresenterFactory.provideVirtualVisitPresenter(
                virtualVisitModule,
                Preconditions.checkNotNull(
                    appComponent.viewInjector(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.useCaseInvoker(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.familyData(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.refreshToken(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.medicalChartData(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.clientData(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.signInFamiliarMediktor(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.signInMediktor(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.audit(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.clientDataMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.medicalChartListMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.familyMapper(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.userDataMapper(),
                    "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Smallest of the three paths: six AppComponent values, namely view injector, invoker,
   * confirm-appointment use case, its mapper, refreshToken and userDataMapper, go to the
   * new-appointment module.
   */
  public final VirtualVisitNewAppointmentFragment injectVirtualVisitNewAppointmentFragment(
      VirtualVisitNewAppointmentFragment instance) {
    VirtualVisitNewAppointmentFragment_MembersInjector.injectMVirtualVisitNewAppointmentPresenter(
        instance,
        Preconditions.checkNotNull(
            VirtualVisitNewAppointmentModule_ProvidePresenterFactory
                .provideVirtualVisitNewAppointmentPresenter(
                    virtualVisitNewAppointmentModule,
                    Preconditions.checkNotNull(
                        appComponent.viewInjector(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.useCaseInvoker(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.confirmAppointment(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.appointmentConfirmMapper(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.refreshToken(),
                        "Cannot return null from a non-@Nullable component method"),
                    Preconditions.checkNotNull(
                        appComponent.userDataMapper(),
                        "Cannot return null from a non-@Nullable component method")),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Collects the inputs for one component; a setter called twice keeps the last value, and each
   * returns this so calls can be chained.
   */
  public static final class Builder {
    public VirtualVisitModule virtualVisitModule;

    public VirtualVisitAppointmentModule virtualVisitAppointmentModule;

    public VirtualVisitNewAppointmentModule virtualVisitNewAppointmentModule;

    public AppComponent appComponent;

    private Builder() {
    }

    public Builder virtualVisitModule(VirtualVisitModule virtualVisitModule) {
      // checkNotNull rejects a null module immediately with a NullPointerException instead of
      // letting build swap in a default.
      this.virtualVisitModule = Preconditions.checkNotNull(virtualVisitModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused here, so the only way to reach build without AppComponent is never calling
      // this setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder virtualVisitAppointmentModule(VirtualVisitAppointmentModule virtualVisitAppointmentModule) {
      this.virtualVisitAppointmentModule = Preconditions.checkNotNull(virtualVisitAppointmentModule);
      return this;
    }

    public Builder virtualVisitNewAppointmentModule(VirtualVisitNewAppointmentModule virtualVisitNewAppointmentModule) {
      this.virtualVisitNewAppointmentModule = Preconditions.checkNotNull(virtualVisitNewAppointmentModule);
      return this;
    }

    /**
     * For example, builder().appComponent(app).build() creates all three modules with their
     * no-argument constructors and returns a component bound to app. builder().build() throws
     * IllegalStateException before any module is used.
     */
    public VirtualVisitComponent build() {
      // Defaults are written back into the builder itself, so a second build call reuses these
      // same module objects.
      if (virtualVisitModule == null) {
        this.virtualVisitModule = new VirtualVisitModule();
      }
      if (virtualVisitAppointmentModule == null) {
        this.virtualVisitAppointmentModule = new VirtualVisitAppointmentModule();
      }
      if (virtualVisitNewAppointmentModule == null) {
        this.virtualVisitNewAppointmentModule = new VirtualVisitNewAppointmentModule();
      }
      // The message names the type, e.g. "com.quasatix.dkv.di.component.AppComponent must be
      // set".
      if (appComponent == null) {
        // AppComponent has no default because its values cannot be created here; every inject path
        // would otherwise fail on its first accessor call.
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize reads its fields, so they must be complete at this
      // point.
      return new DaggerVirtualVisitComponent(this);
    }
  }
}
