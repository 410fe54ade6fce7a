package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.mvp.splash.SplashPresenter;
import com.quasatix.dkv.usecase.check_initial_questionary.CheckInitialQuestionaryUseCase;
import com.quasatix.dkv.usecase.check_version.CheckVersionUseCase;
import com.quasatix.dkv.usecase.get_errors.GetErrorUseCase;
import com.quasatix.dkv.usecase.get_provinces_localities.ProvincesLocalitiesDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

/**
 * Stateless: the module and every dependency come in as arguments, so nothing is cached between
 * calls.
 */
public final class SplashModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Arguments follow the module method's order, with refresh token before initial questionary. The
   * presenter constructor uses a different order, so keep this call matched to the module
   * signature, not to the constructor.
   */
  public static SplashPresenter provideSplashPresenter(SplashModule module, ViewInjector viewInjector, UseCaseInvoker useCaseInvoker, GetErrorUseCase getErrorUseCase, Mapper<ErrorResponse, ErrorsDataEntity> serviceErrorsEntityMapper, ProvincesLocalitiesDataUseCase provincesUseCase, Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> provincesEntityMapper, CheckVersionUseCase checkVersionUseCase, RefreshTokenUseCase refreshTokenUseCase, CheckInitialQuestionaryUseCase checkInitialQuestionaryUseCase) {
    return module.provideSplashPresenter(viewInjector, useCaseInvoker, getErrorUseCase, serviceErrorsEntityMapper, provincesUseCase, provincesEntityMapper, checkVersionUseCase, refreshTokenUseCase, checkInitialQuestionaryUseCase);
  }
}
