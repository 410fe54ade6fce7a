/*
 * Tells the graph how to build an OnlineAppointmentsDetailsPresenter from a view injector, a use
 * case invoker, the confirm appointment use case and its response mapper, the token refresh use
 * case and the user data mapper.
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

import dagger.Module;
import dagger.Provides;

@Module
public class OnlineAppointmentsDetailsModule {

    /**
     * Parameters are forwarded to the constructor in the order they arrive, with the confirm
     * mapper ahead of the refresh use case. There is no scope annotation, so each request yields a
     * new presenter.
     */
    @Provides
    public OnlineAppointmentsDetailsPresenter provideOnlineAppointmentsDetailsPresenter(
            ViewInjector viewInjector,
            UseCaseInvoker useCaseInvoker,
            ConfirmAppointmentUseCase confirmAppointmentUseCase,
            Mapper<AppointmentConfirmResponse, AppointmentConfirmDataEntity> appointmentConfirmMapper,
            RefreshTokenUseCase refreshTokenUseCase,
            Mapper<UserInfoDataEntity, UserData> userDataMapper) {

        return new OnlineAppointmentsDetailsPresenter(viewInjector,
                useCaseInvoker,
                confirmAppointmentUseCase,
                appointmentConfirmMapper,
                refreshTokenUseCase,
                userDataMapper);

    }

}
