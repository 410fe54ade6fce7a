/*
 * Supplies SecondMainPresenter to Dagger. A view injector, a use-case invoker, an open-case use
 * case, an open-case mapper and a token refresh use case from the graph are passed into a new
 * presenter. The method carries no scope, so this happens on every request.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.mvp.second_main_page.SecondMainPresenter;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Provides;

@dagger.Module
public class SecondMainModule {

    /**
     * The constructor call passes the mapper before the refresh use case, matching this parameter
     * list. The open-case use case and mapper types are the same bindings used by the Cordova main
     * module.
     */
    @Provides
    public SecondMainPresenter provideSecondMainPresenter(ViewInjector viewInjector,
                                                          UseCaseInvoker useCaseInvoker,
                                                          GetCoachOpenCaseUseCase getCoachOpenCaseUseCase,
                                                          Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> mapperOpenCase,
                                                          RefreshTokenUseCase refreshTokenUseCase) {
        return new SecondMainPresenter(viewInjector,useCaseInvoker,getCoachOpenCaseUseCase,mapperOpenCase,refreshTokenUseCase);
    }


}
