/*
 * Connects VirtualVisitAppointmentModule to the injection graph through the Factory interface. The
 * module and nine providers are captured at construction. Each get() resolves every provider, then
 * the static provideVirtualVisitAppointmentPresenter forwards the values to the module, which
 * builds the presenter. The factory keeps no presenter of its own, so repeated get() calls repeat
 * the whole chain. Code that holds resolved values can also call the static method directly.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.AppointmentGetAvailabilityResponse;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.virtual_visit_appointment.VirtualVisitAppointmentPresenter;
import com.quasatix.dkv.usecase.get_appointment_availibility.AppointmentAvailibilityUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.internal.Factory;

public final class VirtualVisitAppointmentModule_ProvidePresenterFactory implements Factory<VirtualVisitAppointmentPresenter> {
    /**
     * Receiver for every presenter build. A null value is only detected at get(), as a
     * NullPointerException raised after all nine providers have run.
     */
    private final VirtualVisitAppointmentModule module;
    private final javax.inject.Provider<ViewInjector> injectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final javax.inject.Provider<AppointmentAvailibilityUseCase> appointmentAvailibilityUseCaseProvider;
    private final javax.inject.Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider;
    /**
     * Comes before updateUserDataUseCaseProvider here and in every signature of this file,
     * following the module method. Only the presenter constructor swaps the two.
     */
    private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final javax.inject.Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider;
    /**
     * The three mapper providers keep the module's order of user data, coach reason, then
     * availability, which is also the constructor's order.
     */
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider;
    private final javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> coachReasonMapperProvider;
    private final javax.inject.Provider<Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity>> availabilityMapperProvider;

    /**
     * Only assigns fields. The providers are not touched, so building the factory creates no
     * dependencies, and null problems surface only in get().
     */
    public VirtualVisitAppointmentModule_ProvidePresenterFactory(VirtualVisitAppointmentModule module, javax.inject.Provider<ViewInjector> injectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<AppointmentAvailibilityUseCase> appointmentAvailibilityUseCaseProvider, javax.inject.Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider, javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> coachReasonMapperProvider, javax.inject.Provider<Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity>> availabilityMapperProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.appointmentAvailibilityUseCaseProvider = appointmentAvailibilityUseCaseProvider;
        this.getCoachReasonOpenUseCaseProvider = getCoachReasonOpenUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.updateUserDataUseCaseProvider = updateUserDataUseCaseProvider;
        this.userDataMapperProvider = userDataMapperProvider;
        this.coachReasonMapperProvider = coachReasonMapperProvider;
        this.availabilityMapperProvider = availabilityMapperProvider;
    }

    /**
     * Each call returns the module method's result. Because VirtualVisitAppointmentModule
     * constructs with new, two get() calls give two distinct presenters even if the providers
     * return shared instances.
     */
    @Override
    public VirtualVisitAppointmentPresenter get() {
        // Java evaluates these arguments left to right, so providers are queried in field order
        // from injectorProvider to availabilityMapperProvider. A throwing provider stops the call,
        // leaving later providers unasked and no presenter built.
        return provideVirtualVisitAppointmentPresenter(module, injectorProvider.get(), useCaseInvokerProvider.get(), appointmentAvailibilityUseCaseProvider.get(), getCoachReasonOpenUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), updateUserDataUseCaseProvider.get(), userDataMapperProvider.get(), coachReasonMapperProvider.get(), availabilityMapperProvider.get());
    }

    /**
     * Mirrors the constructor parameter for parameter and returns a new factory each time.
     */
    public static VirtualVisitAppointmentModule_ProvidePresenterFactory create(VirtualVisitAppointmentModule module, javax.inject.Provider<ViewInjector> injectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<AppointmentAvailibilityUseCase> appointmentAvailibilityUseCaseProvider, javax.inject.Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider, javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> coachReasonMapperProvider, javax.inject.Provider<Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity>> availabilityMapperProvider) {
        return new VirtualVisitAppointmentModule_ProvidePresenterFactory(module, injectorProvider, useCaseInvokerProvider, appointmentAvailibilityUseCaseProvider, getCoachReasonOpenUseCaseProvider, refreshTokenUseCaseProvider, updateUserDataUseCaseProvider, userDataMapperProvider, coachReasonMapperProvider, availabilityMapperProvider);
    }

  /**
   * Passes its nine resolved values to the module unchanged and in the same order. Any reordering
   * for the presenter constructor happens inside the module method.
   */
  public static VirtualVisitAppointmentPresenter provideVirtualVisitAppointmentPresenter(VirtualVisitAppointmentModule module, ViewInjector injector, UseCaseInvoker useCaseInvoker, AppointmentAvailibilityUseCase appointmentAvailibilityUseCase, GetCoachReasonOpenUseCase getCoachReasonOpenUseCase, RefreshTokenUseCase refreshTokenUseCase, UpdateUserDataUseCase updateUserDataUseCase, Mapper<UserInfoDataEntity, UserData> userDataMapper, Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> coachReasonMapper, Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> availabilityMapper) {
    return module.provideVirtualVisitAppointmentPresenter(injector, useCaseInvoker, appointmentAvailibilityUseCase, getCoachReasonOpenUseCase, refreshTokenUseCase, updateUserDataUseCase, userDataMapper, coachReasonMapper, availabilityMapper);
  }
}
