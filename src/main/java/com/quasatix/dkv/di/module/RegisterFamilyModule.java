/*
 * Provides RegisterFamiliarPresenter to Dagger. The graph's view injector, use-case invoker,
 * registration use case, registration-response mapper, token refresh use case and user-info mapper
 * go directly into the presenter's constructor. The method is unscoped, so each injection receives
 * its own presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.RegisterFamiliarResponse;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.registerfamily.RegisterFamiliarPresenter;
import com.quasatix.dkv.usecase.postcreatefamiliar.RegisterFamiliarUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Provides;

@dagger.Module
public class RegisterFamilyModule {

    /**
     * The two Mapper parameters are separate Dagger bindings because their type arguments differ.
     * The constructor call passes all six values in this parameter order, unchanged.
     */
    @Provides
    public RegisterFamiliarPresenter provideRegisterFamiliarPresenter(ViewInjector viewInjector,
                                                                      UseCaseInvoker useCaseInvoker,
                                                                      RegisterFamiliarUseCase registerFamiliarUseCase,
                                                                      Mapper<RegisterFamiliarResponse, RegisterFamiliarDataEntity> mapper,
                                                                      RefreshTokenUseCase refreshTokenUseCase,
                                                                      Mapper<UserInfoDataEntity, UserData> userDataMapper) {
        return new RegisterFamiliarPresenter(viewInjector,useCaseInvoker,registerFamiliarUseCase,mapper,refreshTokenUseCase,userDataMapper);
    }
}
