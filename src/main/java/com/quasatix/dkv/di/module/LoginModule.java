/*
 * Supplies the login presenter to a Dagger graph from a view injector, a use case invoker, three
 * use cases and two mappers, handing them to the presenter's constructor.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ErrorResponse;
import com.quasatix.dkv.api.entity.ProvincesLocalitiesResponse;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;
import com.quasatix.dkv.mvp.login.LoginPresenter;
import com.quasatix.dkv.usecase.get_errors.GetErrorUseCase;
import com.quasatix.dkv.usecase.get_provinces_localities.ProvincesLocalitiesDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Module;
import dagger.Provides;

@Module public class LoginModule {

  @Provides public LoginPresenter provideLoginPresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, GetErrorUseCase getErrorUseCase,
      Mapper<ErrorResponse, ErrorsDataEntity> errorsDataEntityMapper,
      ProvincesLocalitiesDataUseCase provincesLocalitiesDataUseCase,
      Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> provinceLocalitiesDataEntityMapper,
      RefreshTokenUseCase refreshTokenUseCase) {
    // Arguments reach the constructor in the same order as the parameters. Each use case is
    // followed by the mapper for its response, except refreshTokenUseCase, which comes last with
    // no mapper.
    return new LoginPresenter(viewInjector, useCaseInvoker, getErrorUseCase, errorsDataEntityMapper,
        provincesLocalitiesDataUseCase, provinceLocalitiesDataEntityMapper, refreshTokenUseCase);
  }

}
