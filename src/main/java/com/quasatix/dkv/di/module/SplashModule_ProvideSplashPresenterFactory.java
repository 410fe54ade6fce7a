/*
 * Adapts SplashModule's presenter method to the Factory interface so the injection graph can
 * obtain SplashPresenter objects on demand. The constructor captures the module and nine
 * providers. get() resolves each provider once per call and passes the values through the static
 * provideSplashPresenter, which in turn calls the module. The static method also serves callers
 * that already hold resolved values. Nothing is cached here, so each get() runs the module method
 * again.
 */
package com.quasatix.dkv.di.module;

import javax.inject.Provider;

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

public final class SplashModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Target of every provideSplashPresenter call. A null module fails only when get() runs, with a
   * NullPointerException raised after all providers have been asked.
   */
  private final SplashModule module;
  private final Provider<ViewInjector> viewInjectorProvider;
  private final Provider<UseCaseInvoker> useCaseInvokerProvider;
  private final Provider<GetErrorUseCase> getErrorUseCaseProvider;
  private final Provider<Mapper<ErrorResponse, ErrorsDataEntity>> serviceErrorsEntityMapperProvider;
  private final Provider<ProvincesLocalitiesDataUseCase> provincesUseCaseProvider;
  private final Provider<Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>> provincesEntityMapperProvider;
  private final Provider<CheckVersionUseCase> checkVersionUseCaseProvider;
  /**
   * Held ahead of checkInitialQuestionaryUseCaseProvider. This follows the module method's
   * parameter order, not the SplashPresenter constructor's, which swaps these two.
   */
  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
  private final Provider<CheckInitialQuestionaryUseCase> checkInitialQuestionaryUseCaseProvider;

  /**
   * Assigns fields only. No provider is called here, so construction never triggers dependency
   * creation, and a null provider is not noticed until get().
   */
  public SplashModule_ProvideSplashPresenterFactory(SplashModule module, Provider<ViewInjector> viewInjectorProvider, Provider<UseCaseInvoker> useCaseInvokerProvider, Provider<GetErrorUseCase> getErrorUseCaseProvider, Provider<Mapper<ErrorResponse, ErrorsDataEntity>> serviceErrorsEntityMapperProvider, Provider<ProvincesLocalitiesDataUseCase> provincesUseCaseProvider, Provider<Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>> provincesEntityMapperProvider, Provider<CheckVersionUseCase> checkVersionUseCaseProvider, Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<CheckInitialQuestionaryUseCase> checkInitialQuestionaryUseCaseProvider) {
    this.module = module;
    this.viewInjectorProvider = viewInjectorProvider;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    this.getErrorUseCaseProvider = getErrorUseCaseProvider;
    this.serviceErrorsEntityMapperProvider = serviceErrorsEntityMapperProvider;
    this.provincesUseCaseProvider = provincesUseCaseProvider;
    this.provincesEntityMapperProvider = provincesEntityMapperProvider;
    this.checkVersionUseCaseProvider = checkVersionUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.checkInitialQuestionaryUseCaseProvider = checkInitialQuestionaryUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in field order, from
    // viewInjectorProvider to checkInitialQuestionaryUseCaseProvider. If one throws, the later
    // providers are not asked and no presenter is built.
    return provideSplashPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), getErrorUseCaseProvider.get(), serviceErrorsEntityMapperProvider.get(), provincesUseCaseProvider.get(), provincesEntityMapperProvider.get(), checkVersionUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), checkInitialQuestionaryUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call returns a
   * distinct factory.
   */
  public static SplashModule_ProvideSplashPresenterFactory create(SplashModule module, Provider<ViewInjector> viewInjectorProvider, Provider<UseCaseInvoker> useCaseInvokerProvider, Provider<GetErrorUseCase> getErrorUseCaseProvider, Provider<Mapper<ErrorResponse, ErrorsDataEntity>> serviceErrorsEntityMapperProvider, Provider<ProvincesLocalitiesDataUseCase> provincesUseCaseProvider, Provider<Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity>> provincesEntityMapperProvider, Provider<CheckVersionUseCase> checkVersionUseCaseProvider, Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<CheckInitialQuestionaryUseCase> checkInitialQuestionaryUseCaseProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, getErrorUseCaseProvider, serviceErrorsEntityMapperProvider, provincesUseCaseProvider, provincesEntityMapperProvider, checkVersionUseCaseProvider, refreshTokenUseCaseProvider, checkInitialQuestionaryUseCaseProvider);
  }

  /**
   * Forwards its nine values unchanged and in the same order to
   * SplashModule.provideSplashPresenter. The swap of the refresh-token and questionary use cases
   * happens only inside that module method.
   */
  public static SplashPresenter provideSplashPresenter(SplashModule module, ViewInjector viewInjector, UseCaseInvoker useCaseInvoker, GetErrorUseCase getErrorUseCase, Mapper<ErrorResponse, ErrorsDataEntity> serviceErrorsEntityMapper, ProvincesLocalitiesDataUseCase provincesUseCase, Mapper<ProvincesLocalitiesResponse, ProvinceLocalitiesDataEntity> provincesEntityMapper, CheckVersionUseCase checkVersionUseCase, RefreshTokenUseCase refreshTokenUseCase, CheckInitialQuestionaryUseCase checkInitialQuestionaryUseCase) {
    return module.provideSplashPresenter(viewInjector, useCaseInvoker, getErrorUseCase, serviceErrorsEntityMapper, provincesUseCase, provincesEntityMapper, checkVersionUseCase, refreshTokenUseCase, checkInitialQuestionaryUseCase);
  }
}
