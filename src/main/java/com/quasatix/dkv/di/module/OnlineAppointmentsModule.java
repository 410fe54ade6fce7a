/*
 * Tells the graph how to build an OnlineAppointmentsPresenter. The single @Provides method takes
 * ten dependencies: a view injector, a use case invoker, two sign-in use cases, audit, client
 * data, available coach and token refresh use cases, and two mappers. It passes them to the
 * presenter constructor.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsPresenter;
import com.quasatix.dkv.usecase.audit.AuditUseCase;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.signinmediktor.SignInMediktorUseCase;
import com.quasatix.dkv.usecase.signinmediktor.familiar.SignInFamiliarMediktorUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class OnlineAppointmentsModule {

    /**
     * Arguments reach the constructor in exactly the order declared here, so reordering the
     * parameters changes nothing for the graph but reordering the constructor call would hand the
     * presenter mismatched values wherever types allow it. There is no scope annotation, so each
     * request constructs a new presenter.
     */
    @Provides
    public OnlineAppointmentsPresenter provideOnlineAppointmentsPresenter(
            ViewInjector viewInjector,
            UseCaseInvoker useCaseInvoker,
            SignInMediktorUseCase signInMediktorUseCase,
            SignInFamiliarMediktorUseCase signInFamiliarMediktorUseCase,
            AuditUseCase auditUseCase,
            ClientDataUseCase clientDataUseCase,
            AvailableCoachUseCase availableCoachUseCase,
            RefreshTokenUseCase refreshTokenUseCase,
            Mapper<ClientDataResponse, ClientDataEntity> clientDataMapper,
            Mapper<UserInfoDataEntity, UserData> userDataMapper) {

        return new OnlineAppointmentsPresenter(viewInjector,
                useCaseInvoker,
                signInMediktorUseCase,
                signInFamiliarMediktorUseCase,
                auditUseCase,
                clientDataUseCase,
                availableCoachUseCase,
                refreshTokenUseCase,
                clientDataMapper,
                userDataMapper);

    }

}
