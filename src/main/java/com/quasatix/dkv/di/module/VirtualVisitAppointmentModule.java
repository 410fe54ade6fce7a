/*
 * Declares how VirtualVisitAppointmentPresenter is assembled: the graph resolves the view
 * injector, the invoker, four use cases and three mappers, and
 * provideVirtualVisitAppointmentPresenter hands them to a new presenter on every call.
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

import dagger.Module;
import dagger.Provides;

@Module public class VirtualVisitAppointmentModule {
  @Provides
  public VirtualVisitAppointmentPresenter provideVirtualVisitAppointmentPresenter(ViewInjector injector,
      UseCaseInvoker useCaseInvoker,
      AppointmentAvailibilityUseCase appointmentAvailibilityUseCase,
      GetCoachReasonOpenUseCase getCoachReasonOpenUseCase,
      RefreshTokenUseCase refreshTokenUseCase, UpdateUserDataUseCase updateUserDataUseCase,
      Mapper<UserInfoDataEntity, UserData> userDataMapper,
      Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity> coachReasonMapper,
      Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> availabilityMapper) {
    // The constructor expects updateUserDataUseCase before refreshTokenUseCase, the reverse of
    // this method's parameters. The two have different types, so the compiler rejects a wrong
    // swap, but the order must still follow the constructor. The three mappers keep their
    // parameter order: user data, coach reason, availability.
    return new VirtualVisitAppointmentPresenter(injector, useCaseInvoker,
        appointmentAvailibilityUseCase, getCoachReasonOpenUseCase, updateUserDataUseCase,
        refreshTokenUseCase, userDataMapper, coachReasonMapper, availabilityMapper);
  }
}
