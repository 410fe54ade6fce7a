/*
 * Declares how SplashPresenter is built: the injection graph resolves the nine parameters of
 * provideSplashPresenter, and the method passes them into a new SplashPresenter on each call.
 */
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

import dagger.Module;
import dagger.Provides;

@Module public class SplashModule {

  @Provides public SplashPresenter provideSplashPresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, GetErrorUseCase getErrorUseCase,
      Mapper<ErrorResponse, ErrorsDataEntity> serviceErrorsEntityMapper,
      ProvincesLocalitiesDataUseCase provincesUseCase,
      Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> provincesEntityMapper,
      CheckVersionUseCase checkVersionUseCase, RefreshTokenUseCase refreshTokenUseCase,
      CheckInitialQuestionaryUseCase checkInitialQuestionaryUseCase) {
    // The constructor takes checkInitialQuestionaryUseCase before refreshTokenUseCase, the reverse
    // of this method's parameter order, so keep that swap when either signature changes. Because
    // each call uses new, no presenter is shared between calls made through this method.
    return new SplashPresenter(viewInjector, useCaseInvoker, getErrorUseCase,
        serviceErrorsEntityMapper, provincesUseCase, provincesEntityMapper, checkVersionUseCase,
        checkInitialQuestionaryUseCase, refreshTokenUseCase);
  }
}
