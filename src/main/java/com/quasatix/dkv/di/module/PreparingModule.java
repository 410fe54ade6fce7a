/*
 * Supplies PreparingPresenter to Dagger. The graph's view injector, use-case invoker, user-data
 * fetch use case, API-response mapper, token refresh use case and initial-questionnaire check use
 * case are passed into a new presenter on every request, since the method has no scope.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.preparing.PreparingPresenter;
import com.quasatix.dkv.usecase.check_initial_questionary.CheckInitialQuestionaryUseCase;
import com.quasatix.dkv.usecase.get_userdata.GetUserDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Provides;

@dagger.Module
public class PreparingModule {

    /**
     * The constructor call below takes these six arguments in exactly this order, and the matching
     * factory resolves them in the same sequence.
     */
    @Provides
    public PreparingPresenter providePreparingPresenter(ViewInjector viewInjector,
                                                        UseCaseInvoker useCaseInvoker,
                                                        GetUserDataUseCase getUserDataUseCase,
                                                        Mapper<ApiUserFinalResponse, UserInfoDataEntity> apiUserFinalResponseMapper,
                                                        RefreshTokenUseCase refreshTokenUseCase,
                                                        CheckInitialQuestionaryUseCase checkInitialQuestionaryUseCase) {
      return new PreparingPresenter(viewInjector,useCaseInvoker,getUserDataUseCase,apiUserFinalResponseMapper,refreshTokenUseCase,checkInitialQuestionaryUseCase);
    }
}
