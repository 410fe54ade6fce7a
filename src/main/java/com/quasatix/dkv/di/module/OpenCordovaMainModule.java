/*
 * Provides OpenCordovaMainPresenter to Dagger. The graph's view injector, use-case invoker,
 * open-case use case, token refresh use case and two mappers go straight into the presenter's
 * constructor. The method has no scope, so every injection point receives its own presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.openCordova.OpenCordovaMainPresenter;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Provides;

@dagger.Module
public class OpenCordovaMainModule {

    /**
     * Parameter order here (open-case use case before refresh use case, open-case mapper before
     * user-info mapper) is the constructor's order, and the matching factory forwards arguments in
     * this same sequence. The two Mapper parameters differ in type arguments, so Dagger resolves
     * them as separate bindings.
     */
    @Provides
    public OpenCordovaMainPresenter provideOpenCordovaMainPresenter(ViewInjector viewInjector,
                                                                    UseCaseInvoker useCaseInvoker,
                                                                    GetCoachOpenCaseUseCase getCoachOpenCaseUseCase,
                                                                    RefreshTokenUseCase refreshTokenUseCase,
                                                                    Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> mapperOpenCase,
                                                                    Mapper<UserInfoDataEntity, UserData> userInfoDataEntityMapper) {
        return new OpenCordovaMainPresenter(viewInjector,useCaseInvoker,getCoachOpenCaseUseCase,refreshTokenUseCase,mapperOpenCase,userInfoDataEntityMapper);
    }


}
