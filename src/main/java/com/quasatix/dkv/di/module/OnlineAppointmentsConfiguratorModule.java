/*
 * Tells the graph how to build an OnlineAppointmentsConfiguratorPresenter. The single @Provides
 * method asks the graph for a view injector, a use case invoker, the availability, token refresh
 * and event creation use cases, and two mappers. It then passes all of them straight to the
 * presenter constructor.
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

import dagger.Module;
import dagger.Provides;

@Module
public class OnlineAppointmentsConfiguratorModule {

    /**
     * The graph supplies every parameter by its type, including the full generic type of each
     * mapper. No scope annotation is present, so each request runs this method and builds a new
     * presenter. Arguments reach the constructor in the order they are declared here.
     */
    @Provides
    public OnlineAppointmentsConfiguratorPresenter provideOnlineAppointmentsConfiguratorPresenter(
            ViewInjector viewInjector,
            UseCaseInvoker useCaseInvoker,
            AppointmentAvailibilityUseCase appointmentAvailibilityUseCase,
            RefreshTokenUseCase refreshTokenUseCase,
            CreateEventUseCase createEventUseCase,
            Mapper<AppointmentGetAvailabilityResponse, AppointmentAvailabilityListDataEntity> appointmentAvailabilityMapper,
            Mapper<UserInfoDataEntity, UserData> userDataMapper) {

        return new OnlineAppointmentsConfiguratorPresenter(viewInjector,
                useCaseInvoker,
                appointmentAvailibilityUseCase,
                refreshTokenUseCase,
                createEventUseCase,
                appointmentAvailabilityMapper,
                userDataMapper);

    }

}
