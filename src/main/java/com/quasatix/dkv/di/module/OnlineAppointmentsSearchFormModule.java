/*
 * Tells the graph how to build an OnlineAppointmentsSearchFormPresenter from eleven dependencies:
 * a view injector and a use case invoker, the token refresh, family, specialities and client data
 * use cases, and five mappers. The @Provides method does not forward the dependencies in the order
 * it receives them. The refresh use case, third here, becomes the eighth constructor argument.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ClientDataResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.api.entity.SpecialitiesResponse;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.entity.SpecialitiesEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchFormPresenter;
import com.quasatix.dkv.usecase.get_client_data.ClientDataUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_specialities.SpecialitiesDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Module;
import dagger.Provides;

import java.util.List;

@Module
public class OnlineAppointmentsSearchFormModule {

    /**
     * The specialities mapper is bound with List<SpecialitiesEntity> as its second type argument,
     * and that full generic type is the key the graph looks up. A mapper bound with a single
     * SpecialitiesEntity as its second type argument would not match.
     */
    @Provides
    public OnlineAppointmentsSearchFormPresenter provideOnlineAppointmentsSearchFormPresenter(
            ViewInjector viewInjector,
            UseCaseInvoker useCaseInvoker,
            RefreshTokenUseCase refreshTokenUseCase,
            Mapper<UserInfoDataEntity, UserData> userDataMapper,
            Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> provincesLocalitiesMapper,
            FamilyDataUseCase familyDataUseCase,
            Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
            SpecialitiesDataUseCase specialitiesDataUseCase,
            Mapper<SpecialitiesResponse, List<SpecialitiesEntity>> specialitiesMapper,
            ClientDataUseCase clientDataUseCase,
            Mapper<ClientDataResponse, ClientDataEntity> clientDataMapper) {

        // The constructor order differs from the parameter order. The user data mapper moves up to
        // third place, and refreshTokenUseCase goes after specialitiesDataUseCase. Keep this
        // mapping if either list changes, because swapping two same-typed arguments would still
        // compile.
        return new OnlineAppointmentsSearchFormPresenter(viewInjector,
                useCaseInvoker,
                userDataMapper,
                provincesLocalitiesMapper,
                familyDataUseCase,
                familyMapper,
                specialitiesDataUseCase,
                refreshTokenUseCase,
                specialitiesMapper,
                clientDataUseCase,
                clientDataMapper);

    }

}
