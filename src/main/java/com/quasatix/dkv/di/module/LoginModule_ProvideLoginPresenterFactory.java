/*
 * Creates the login presenter on demand. The constructor keeps the module and seven providers, and
 * get() resolves each provider in the module method's parameter order and passes the results to
 * provideLoginPresenter. The static proxy makes the same call with dependencies given directly.
 * Each get() goes through the module again, since nothing is cached here.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a Factory, and so a Provider, lets the graph inject this wherever the login presenter is
 * supplied through a provider.
 */
public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Required because provideLoginPresenter is an instance method.
   */
  private final LoginModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<GetErrorUseCase> getErrorUseCaseProvider;

  private final Provider<Mapper<ErrorResponse, ErrorsDataEntity>> errorsDataEntityMapperProvider;

  private final Provider<ProvincesLocalitiesDataUseCase> provincesLocalitiesDataUseCaseProvider;

  /**
   * Bound by its full generic type, so it resolves only the mapper from provinces and localities
   * responses to the data entity, not the error mapper above.
   */
  private final Provider<Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>>
      provinceLocalitiesDataEntityMapperProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  /**
   * Parameter order matches the fields and the module signature, and callers must supply the
   * providers in this sequence.
   */
  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<GetErrorUseCase> getErrorUseCaseProvider,
      Provider<Mapper<ErrorResponse, ErrorsDataEntity>> errorsDataEntityMapperProvider,
      Provider<ProvincesLocalitiesDataUseCase> provincesLocalitiesDataUseCaseProvider,
      Provider<Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>>
          provinceLocalitiesDataEntityMapperProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    // Checked only when assertions are enabled; with them off, a null passes through and surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert getErrorUseCaseProvider != null;
    this.getErrorUseCaseProvider = getErrorUseCaseProvider;
    assert errorsDataEntityMapperProvider != null;
    this.errorsDataEntityMapperProvider = errorsDataEntityMapperProvider;
    assert provincesLocalitiesDataUseCaseProvider != null;
    this.provincesLocalitiesDataUseCaseProvider = provincesLocalitiesDataUseCaseProvider;
    assert provinceLocalitiesDataEntityMapperProvider != null;
    this.provinceLocalitiesDataEntityMapperProvider = provinceLocalitiesDataEntityMapperProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // The seven providers run left to right; if one throws, the module method is not reached and
    // no presenter is produced.
    return module.provideLoginPresenter(
        viewInjectorProvider.get(),
        useCaseInvokerProvider.get(),
        getErrorUseCaseProvider.get(),
        errorsDataEntityMapperProvider.get(),
        provincesLocalitiesDataUseCaseProvider.get(),
        provinceLocalitiesDataEntityMapperProvider.get(),
        refreshTokenUseCaseProvider.get());
  }

  /** Proxies {@link LoginModule#provideLoginPresenter}. */
  public static LoginPresenter proxyProvideLoginPresenter(
      LoginModule instance,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      GetErrorUseCase getErrorUseCase,
      Mapper<ErrorResponse, ErrorsDataEntity> errorsDataEntityMapper,
      ProvincesLocalitiesDataUseCase provincesLocalitiesDataUseCase,
      Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>
          provinceLocalitiesDataEntityMapper,
      RefreshTokenUseCase refreshTokenUseCase) {
    // No providers or assertions are involved; the values go unchanged to the module method.
    return instance.provideLoginPresenter(
        viewInjector,
        useCaseInvoker,
        getErrorUseCase,
        errorsDataEntityMapper,
        provincesLocalitiesDataUseCase,
        provinceLocalitiesDataEntityMapper,
        refreshTokenUseCase);
  }
}
