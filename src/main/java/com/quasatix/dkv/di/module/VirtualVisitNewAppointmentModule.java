/*
 * Supplies VirtualVisitNewAppointmentPresenter: the graph resolves the view injector, the invoker,
 * the confirm and refresh-token use cases and two mappers, and
 * provideVirtualVisitNewAppointmentPresenter passes them to a new presenter on each call.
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

import dagger.Module;
import dagger.Provides;

@Module public class VirtualVisitNewAppointmentModule {
  @Provides public VirtualVisitNewAppointmentPresenter provideVirtualVisitNewAppointmentPresenter(
      ViewInjector injector, UseCaseInvoker useCaseInvoker,
      ConfirmAppointmentUseCase confirmAppointmentUseCase,
      Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> appointmentConfirmMapper,
      RefreshTokenUseCase refreshTokenUseCase,
      Mapper<UserInfoDataEntity, UserData> userDataMapper) {
    // Arguments go to the constructor in exactly the method's parameter order. The two Mapper
    // arguments differ only by type arguments, so the compiler checks their positions.
    return new VirtualVisitNewAppointmentPresenter(injector, useCaseInvoker,
        confirmAppointmentUseCase, appointmentConfirmMapper, refreshTokenUseCase, userDataMapper);
  }
}
