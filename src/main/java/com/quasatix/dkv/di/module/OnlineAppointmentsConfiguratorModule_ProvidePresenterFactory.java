/*
 * Supplies OnlineAppointmentsConfiguratorPresenter instances to the graph by delegating to
 * OnlineAppointmentsConfiguratorModule. The constructor records the module and seven providers.
 * get() resolves all seven in parameter order, passes them to the module's provider method and
 * refuses a null result. create() builds the factory from the same arguments. The static
 * provideOnlineAppointmentsConfiguratorPresenter offers the bare module call to callers that
 * already hold the objects.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsConfiguratorPresenter;
import com.quasatix.dkv.usecase.create_event.CreateEventUseCase;
import com.quasatix.dkv.usecase.get_appointment_availibility.AppointmentAvailibilityUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are final and assigned once, so one factory instance always delegates to the same
 * module and providers.
 */
public final class OnlineAppointmentsConfiguratorModule_ProvidePresenterFactory implements Factory<OnlineAppointmentsConfiguratorPresenter> {
  /**
   * Module that performs the construction; this class adds only provider resolution and the null
   * check.
   */
  private final OnlineAppointmentsConfiguratorModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  /**
   * Provider for the availability use case, which the module receives as its third argument.
   */
  private final Provider<AppointmentAvailibilityUseCase> appointmentAvailibilityUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<CreateEventUseCase> createEventUseCaseProvider;

  /**
   * The binding key is the full generic type, so only a mapper bound with exactly these two type
   * arguments satisfies this provider.
   */
  private final Provider<Mapper<AppointmentGetAvailabilityResponse,AppointmentAvailabilityListDataEntity>> appointmentAvailabilityMapperProvider;

  private final Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider;

  /**
   * Parameter order must match get() and the module method: view injector, invoker, the three use
   * cases, then the two mappers.
   */
  public OnlineAppointmentsConfiguratorModule_ProvidePresenterFactory(
      OnlineAppointmentsConfiguratorModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<AppointmentAvailibilityUseCase> appointmentAvailibilityUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<CreateEventUseCase> createEventUseCaseProvider,
      Provider<Mapper<AppointmentGetAvailabilityResponse,AppointmentAvailabilityListDataEntity>> appointmentAvailabilityMapperProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider) {
    // Asserts are skipped unless assertions are enabled, so a null provider may be stored here and
    // fail only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert appointmentAvailibilityUseCaseProvider != null;
    this.appointmentAvailibilityUseCaseProvider = appointmentAvailibilityUseCaseProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    assert createEventUseCaseProvider != null;
    this.createEventUseCaseProvider = createEventUseCaseProvider;
    assert appointmentAvailabilityMapperProvider != null;
    this.appointmentAvailabilityMapperProvider = appointmentAvailabilityMapperProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
  }

  /**
   * Each call resolves every provider again and runs the module method, which in the shown module
   * always constructs a new presenter.
   */
  @Override
  public OnlineAppointmentsConfiguratorPresenter get() {
    // checkNotNull throws a NullPointerException with the message below if the module returns
    // null. The shown module returns the result of a constructor call, which is never null.
    return
        Preconditions.checkNotNull(
            module.provideOnlineAppointmentsConfiguratorPresenter(
                viewInjectorProvider.get(),
                useCaseInvokerProvider.get(),
                appointmentAvailibilityUseCaseProvider.get(),
                refreshTokenUseCaseProvider.get(),
                createEventUseCaseProvider.get(),
                appointmentAvailabilityMapperProvider.get(),
                userDataMapperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory; it adds nothing beyond the constructor call.
   */
  public static Factory<OnlineAppointmentsConfiguratorPresenter> create(
      OnlineAppointmentsConfiguratorModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<AppointmentAvailibilityUseCase> appointmentAvailibilityUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<CreateEventUseCase> createEventUseCaseProvider,
      Provider<Mapper<AppointmentGetAvailabilityResponse,AppointmentAvailabilityListDataEntity>> appointmentAvailabilityMapperProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider) {
    return new OnlineAppointmentsConfiguratorModule_ProvidePresenterFactory(
        module,
        viewInjectorProvider,
        useCaseInvokerProvider,
        appointmentAvailibilityUseCaseProvider,
        refreshTokenUseCaseProvider,
        createEventUseCaseProvider,
        appointmentAvailabilityMapperProvider,
        userDataMapperProvider);
  }

  /**
   * Skips both the providers and the null check, forwarding ready objects to the module method in
   * the same order as get().
   */
  public static OnlineAppointmentsConfiguratorPresenter provideOnlineAppointmentsConfiguratorPresenter(
      OnlineAppointmentsConfiguratorModule module,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      AppointmentAvailibilityUseCase appointmentAvailibilityUseCase,
      RefreshTokenUseCase refreshTokenUseCase,
      CreateEventUseCase createEventUseCase,
      Mapper<AppointmentGetAvailabilityResponse,AppointmentAvailabilityListDataEntity> appointmentAvailabilityMapper,
      Mapper<UserInfoDataEntity,UserData> userDataMapper) {
    return module.provideOnlineAppointmentsConfiguratorPresenter(
        viewInjector,
        useCaseInvoker,
        appointmentAvailibilityUseCase,
        refreshTokenUseCase,
        createEventUseCase,
        appointmentAvailabilityMapper,
        userDataMapper);
  }
}
