/*
 * Supplies OnlineAppointmentsDetailsPresenter instances by delegating to
 * OnlineAppointmentsDetailsModule. The constructor stores the module and six providers. get()
 * resolves them in the module's parameter order, calls the module and rejects a null result.
 * create() and the static helper are the alternative entry points: one builds the factory, the
 * other calls the module with ready objects.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsDetailsPresenter;
import com.quasatix.dkv.usecase.confirm_appointment.ConfirmAppointmentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineAppointmentsDetailsModule_ProvidePresenterFactory implements Factory<OnlineAppointmentsDetailsPresenter> {
  private final OnlineAppointmentsDetailsModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<ConfirmAppointmentUseCase> confirmAppointmentUseCaseProvider;

  /**
   * The mapper provider sits between the confirm use case and the refresh use case, matching the
   * module's parameter order; get() relies on this position.
   */
  private final Provider<Mapper<AppointmentConfirmResponse,AppointmentConfirmDataEntity>> appointmentConfirmMapperProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider;

  /**
   * The argument order must stay identical in this constructor, create(), get() and the module
   * method, since every call passes arguments by position.
   */
  public OnlineAppointmentsDetailsModule_ProvidePresenterFactory(
      OnlineAppointmentsDetailsModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<ConfirmAppointmentUseCase> confirmAppointmentUseCaseProvider,
      Provider<Mapper<AppointmentConfirmResponse,AppointmentConfirmDataEntity>> appointmentConfirmMapperProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider) {
    // Asserts run only with assertions enabled; otherwise a null here passes and surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert confirmAppointmentUseCaseProvider != null;
    this.confirmAppointmentUseCaseProvider = confirmAppointmentUseCaseProvider;
    assert appointmentConfirmMapperProvider != null;
    this.appointmentConfirmMapperProvider = appointmentConfirmMapperProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
  }

  /**
   * Nothing is cached, so each call resolves all six providers and builds a new presenter through
   * the module.
   */
  @Override
  public OnlineAppointmentsDetailsPresenter get() {
    // Providers are resolved left to right before the module call. A null result would make
    // checkNotNull throw with the message below, but the shown module returns a freshly
    // constructed object.
    return
        Preconditions.checkNotNull(
            module.provideOnlineAppointmentsDetailsPresenter(
                viewInjectorProvider.get(),
                useCaseInvokerProvider.get(),
                confirmAppointmentUseCaseProvider.get(),
                appointmentConfirmMapperProvider.get(),
                refreshTokenUseCaseProvider.get(),
                userDataMapperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory; it only forwards to the constructor.
   */
  public static Factory<OnlineAppointmentsDetailsPresenter> create(
      OnlineAppointmentsDetailsModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<ConfirmAppointmentUseCase> confirmAppointmentUseCaseProvider,
      Provider<Mapper<AppointmentConfirmResponse,AppointmentConfirmDataEntity>> appointmentConfirmMapperProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<UserInfoDataEntity,UserData>> userDataMapperProvider) {
    return new OnlineAppointmentsDetailsModule_ProvidePresenterFactory(
        module,
        viewInjectorProvider,
        useCaseInvokerProvider,
        confirmAppointmentUseCaseProvider,
        appointmentConfirmMapperProvider,
        refreshTokenUseCaseProvider,
        userDataMapperProvider);
  }

  /**
   * Calls the module with objects the caller already holds; unlike get(), it performs no null
   * check on the result.
   */
  public static OnlineAppointmentsDetailsPresenter provideOnlineAppointmentsDetailsPresenter(
      OnlineAppointmentsDetailsModule module,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      ConfirmAppointmentUseCase confirmAppointmentUseCase,
      Mapper<AppointmentConfirmResponse,AppointmentConfirmDataEntity> appointmentConfirmMapper,
      RefreshTokenUseCase refreshTokenUseCase,
      Mapper<UserInfoDataEntity,UserData> userDataMapper) {
    return module.provideOnlineAppointmentsDetailsPresenter(
        viewInjector,
        useCaseInvoker,
        confirmAppointmentUseCase,
        appointmentConfirmMapper,
        refreshTokenUseCase,
        userDataMapper);
  }
}
