/*
 * Wraps FamilyModule.provideFamilyPresenter in a Dagger Factory. The constructor keeps the module
 * and five providers. Each get() resolves those providers in the module method's parameter order
 * and lets the module create the presenter. A static method performs the same call for values that
 * are already resolved.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.family.FamilyPresenter;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory extends javax.inject.Provider, so get() is the entry point through which presenters are
 * obtained.
 */
public final class FamilyModule_ProvidePresenterFactory implements Factory<FamilyPresenter> {
  private final FamilyModule module;

  /**
   * Dependencies are stored as providers, so their values are requested when get() runs rather
   * than when the factory is built. They are requested again on every call.
   */
  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<FamilyDataUseCase> familyUseCaseProvider;

  private final Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyMapperProvider;

  private final Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider;

  /**
   * Only stores references; no provider is called here, so building the factory has no effect on
   * the dependencies.
   */
  public FamilyModule_ProvidePresenterFactory(FamilyModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<FamilyDataUseCase> familyUseCaseProvider,
      Provider<Mapper<FamilyResponse, FamilyDataEntity>> familyMapperProvider,
      Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider) {
    this.module = module;
    this.viewInjectorProvider = viewInjectorProvider;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    this.familyUseCaseProvider = familyUseCaseProvider;
    this.familyMapperProvider = familyMapperProvider;
    this.userMapperProvider = userMapperProvider;
  }

  /**
   * Resolves all five providers and returns a new presenter from the module each time.
   */
  @Override
  public FamilyPresenter get() {
    // A provider that throws ends the call before the module method is reached.
    return module.provideFamilyPresenter(viewInjectorProvider.get(), useCaseInvokerProvider.get(), familyUseCaseProvider.get(), familyMapperProvider.get(), userMapperProvider.get());
  }

  /**
   * For callers holding resolved values. It produces the same presenter get() would for those
   * inputs.
   */
  public static FamilyPresenter createFamilyPresenter(FamilyModule module,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      FamilyDataUseCase familyUseCase,
      Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
      Mapper<UserInfoDataEntity, UserData> userMapper) {
    return module.provideFamilyPresenter(viewInjector, useCaseInvoker, familyUseCase, familyMapper, userMapper);
  }
}
