package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.mvp.second_main_page.SecondMainPresenter;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

/**
 * Stateless: the module and every dependency come in as arguments, so nothing is kept between
 * calls.
 */
public final class SecondMainModule_ProvidePresenterFactory implements Factory<SecondMainPresenter> {
  public static SecondMainPresenter provideSecondMainPresenter(SecondMainModule module, ViewInjector injector, UseCaseInvoker useCaseInvoker, GetCoachOpenCaseUseCase getCoachOpenCaseUseCase, Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> coachOpenCaseMapper, RefreshTokenUseCase refreshTokenUseCase) {
    // The module builds the presenter. The five dependencies are passed in the order the module
    // method declares them.
    return module.provideSecondMainPresenter(injector, useCaseInvoker, getCoachOpenCaseUseCase, coachOpenCaseMapper, refreshTokenUseCase);
  }
}
