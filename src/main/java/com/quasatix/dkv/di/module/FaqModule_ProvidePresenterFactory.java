/*
 * Exposes FaqModule.provideFaqPresenter to Dagger as a Factory. The constructor stores the module
 * and five providers. Each get() resolves them in parameter order and calls the module method,
 * which builds the presenter. The static method, named proxyProvidePresenter here rather than
 * following a create pattern, makes the same call with values that are already resolved.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FaqResponse;
import com.quasatix.dkv.entity.FaqDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.faq.FaqPresenter;
import com.quasatix.dkv.usecase.get_faqdata.FaqDataUseCase;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Factory extends javax.inject.Provider, so get() is how presenters are obtained from this class.
 */
public final class FaqModule_ProvidePresenterFactory implements Factory<FaqPresenter> {
  private final FaqModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<FaqDataUseCase> faqDataUseCaseProvider;

  /**
   * Holds the provider for the mapper that yields a whole ArrayList from one FaqResponse. Its type
   * must match the module parameter exactly, generic arguments included.
   */
  private final Provider<Mapper<FaqResponse, ArrayList<FaqDataEntity>>> mapperProvider;

  private final Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider;

  /**
   * Only stores references; no provider is consulted until get() runs.
   */
  public FaqModule_ProvidePresenterFactory(FaqModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<FaqDataUseCase> faqDataUseCaseProvider,
      Provider<Mapper<FaqResponse, ArrayList<FaqDataEntity>>> mapperProvider,
      Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider) {
    this.module = module;
    this.viewInjectorProvider = viewInjectorProvider;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    this.faqDataUseCaseProvider = faqDataUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.userMapperProvider = userMapperProvider;
  }

  /**
   * Resolves the five providers left to right and returns a new presenter on each call. An
   * exception from any provider stops the call before the module runs.
   */
  @Override
  public FaqPresenter get() {
    return module.provideFaqPresenter(viewInjectorProvider.get(), useCaseInvokerProvider.get(), faqDataUseCaseProvider.get(), mapperProvider.get(), userMapperProvider.get());
  }

  /**
   * Lets callers that already hold the five values build a presenter without providers. The
   * argument order is the same as the module method's.
   */
  public static FaqPresenter proxyProvidePresenter(FaqModule module, ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, FaqDataUseCase faqDataUseCase,
      Mapper<FaqResponse, ArrayList<FaqDataEntity>> mapper,
      Mapper<UserInfoDataEntity, UserData> userMapper) {
    // Delegates straight to the module, so a change to provideFaqPresenter's signature must be
    // repeated here and in get().
    return module.provideFaqPresenter(viewInjector, useCaseInvoker, faqDataUseCase, mapper, userMapper);
  }
}
