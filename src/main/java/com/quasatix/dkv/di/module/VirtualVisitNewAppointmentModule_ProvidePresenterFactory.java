/*
 * Provides VirtualVisitNewAppointmentPresenter to the injection graph by delegating to
 * VirtualVisitNewAppointmentModule. An instance keeps the module and six providers. get() resolves
 * all six each time and passes them through the static provideVirtualVisitNewAppointmentPresenter
 * to the module. No presenter is kept, so each get() repeats the module call, and the module
 * builds a new presenter with new.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.AppointmentConfirmResponse;
import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitNewAppointmentPresenter;
import com.quasatix.dkv.usecase.confirm_appointment.ConfirmAppointmentUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class VirtualVisitNewAppointmentModule_ProvidePresenterFactory implements Factory<VirtualVisitNewAppointmentPresenter> {
    /**
     * Receiver for each build. A null module is only noticed in get(), as a NullPointerException
     * raised after the providers have run.
     */
    private final VirtualVisitNewAppointmentModule module;
    private final javax.inject.Provider<ViewInjector> injectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final javax.inject.Provider<ConfirmAppointmentUseCase> confirmAppointmentUseCaseProvider;
    /**
     * Sits between the confirm-appointment and refresh-token providers, matching both the module's
     * parameter order and the presenter constructor's.
     */
    private final javax.inject.Provider<Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity>> appointmentConfirmMapperProvider;
    private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    /**
     * Last in every signature here; the presenter constructor also receives the user-data mapper
     * last.
     */
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider;

    /**
     * Stores references only. Providers are not called and nothing is null-checked until get().
     */
    public VirtualVisitNewAppointmentModule_ProvidePresenterFactory(VirtualVisitNewAppointmentModule module, javax.inject.Provider<ViewInjector> injectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<ConfirmAppointmentUseCase> confirmAppointmentUseCaseProvider, javax.inject.Provider<Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity>> appointmentConfirmMapperProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.confirmAppointmentUseCaseProvider = confirmAppointmentUseCaseProvider;
        this.appointmentConfirmMapperProvider = appointmentConfirmMapperProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.userDataMapperProvider = userDataMapperProvider;
    }

    @Override
    public VirtualVisitNewAppointmentPresenter get() {
        // Left-to-right evaluation asks the providers in field order, injector first and user-data
        // mapper last. An exception from any provider aborts the call before the module is
        // invoked.
        return provideVirtualVisitNewAppointmentPresenter(module, injectorProvider.get(), useCaseInvokerProvider.get(), confirmAppointmentUseCaseProvider.get(), appointmentConfirmMapperProvider.get(), refreshTokenUseCaseProvider.get(), userDataMapperProvider.get());
    }

    /**
     * Same parameters and order as the constructor; each call returns a separate factory.
     */
    public static VirtualVisitNewAppointmentModule_ProvidePresenterFactory create(VirtualVisitNewAppointmentModule module, javax.inject.Provider<ViewInjector> injectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<ConfirmAppointmentUseCase> confirmAppointmentUseCaseProvider, javax.inject.Provider<Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity>> appointmentConfirmMapperProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider) {
        return new VirtualVisitNewAppointmentModule_ProvidePresenterFactory(module, injectorProvider, useCaseInvokerProvider, confirmAppointmentUseCaseProvider, appointmentConfirmMapperProvider, refreshTokenUseCaseProvider, userDataMapperProvider);
    }

  /**
   * For callers that already hold resolved values. It forwards all six unchanged and in the same
   * order to the module method.
   */
  public static VirtualVisitNewAppointmentPresenter provideVirtualVisitNewAppointmentPresenter(VirtualVisitNewAppointmentModule module, ViewInjector injector, UseCaseInvoker useCaseInvoker, ConfirmAppointmentUseCase confirmAppointmentUseCase, Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> appointmentConfirmMapper, RefreshTokenUseCase refreshTokenUseCase, Mapper<UserInfoDataEntity, UserData> userDataMapper) {
    return module.provideVirtualVisitNewAppointmentPresenter(injector, useCaseInvoker, confirmAppointmentUseCase, appointmentConfirmMapper, refreshTokenUseCase, userDataMapper);
  }
}
