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
   * Direct delegation to the module with the six dependencies in the module method's order. This
   * signature must change whenever the module's signature does.
   */
  public static VirtualVisitNewAppointmentPresenter provideVirtualVisitNewAppointmentPresenter(VirtualVisitNewAppointmentModule module, ViewInjector injector, UseCaseInvoker useCaseInvoker, ConfirmAppointmentUseCase confirmAppointmentUseCase, Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> appointmentConfirmMapper, RefreshTokenUseCase refreshTokenUseCase, Mapper<UserInfoDataEntity, UserData> userDataMapper) {
    return module.provideVirtualVisitNewAppointmentPresenter(injector, useCaseInvoker, confirmAppointmentUseCase, appointmentConfirmMapper, refreshTokenUseCase, userDataMapper);
  }
}
