/*
 * Creates the home presenter on demand from the module instance and nine dependency providers. The
 * constructor stores them after assertion-only null checks. get() resolves every provider in the
 * order of the module method's parameters and lets the module build the presenter. A static proxy
 * performs the same module call for callers that hold the concrete dependencies. No result is
 * cached, so each get() returns what a fresh module call yields.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiPhotoResponse;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.home.HomePresenter;
import com.quasatix.dkv.usecase.get_user_photo.GetUserPhotoUseCase;
import com.quasatix.dkv.usecase.push_use_case.PushSubscribeUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.unsubscribe_push.PushUnSubscribeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory it is also a Provider, so the graph can inject it wherever a provider of the home
 * presenter is requested.
 */
public final class HomeModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  /**
   * Kept because provideHomePresenter is an instance method.
   */
  private final HomeModule module;

  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<PushUnSubscribeUseCase> pushUnSubscribeUseCaseProvider;

  private final Provider<PushSubscribeUseCase> pushSubscribeUseCaseProvider;

  private final Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider;

  private final Provider<Mapper<ApiPhotoResponse, PhotoDataEntity>> photoDataMapperProvider;

  /**
   * Resolves the binding that turns an ApiUserFinalResponse into a UserInfoDataEntity. This is
   * distinct from userDataMapperProvider, which maps UserInfoDataEntity onward to UserData.
   */
  private final Provider<Mapper<ApiUserFinalResponse, UserInfoDataEntity>>
      userInfoDataMapperMapperProvider;

  private final Provider<GetUserPhotoUseCase> getUserPhotoUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  /**
   * Providers must be passed in this order, which matches the fields and the module method rather
   * than the presenter constructor.
   */
  public HomeModule_ProvideHomePresenterFactory(
      HomeModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<PushUnSubscribeUseCase> pushUnSubscribeUseCaseProvider,
      Provider<PushSubscribeUseCase> pushSubscribeUseCaseProvider,
      Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider,
      Provider<Mapper<ApiPhotoResponse, PhotoDataEntity>> photoDataMapperProvider,
      Provider<Mapper<ApiUserFinalResponse, UserInfoDataEntity>> userInfoDataMapperMapperProvider,
      Provider<GetUserPhotoUseCase> getUserPhotoUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    // These assertions take effect only when assertions are enabled. Otherwise a null value is
    // stored, and the NullPointerException comes from get() instead of from here.
    assert module != null;
    this.module = module;
    assert viewInjectorProvider != null;
    this.viewInjectorProvider = viewInjectorProvider;
    assert useCaseInvokerProvider != null;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    assert pushUnSubscribeUseCaseProvider != null;
    this.pushUnSubscribeUseCaseProvider = pushUnSubscribeUseCaseProvider;
    assert pushSubscribeUseCaseProvider != null;
    this.pushSubscribeUseCaseProvider = pushSubscribeUseCaseProvider;
    assert userDataMapperProvider != null;
    this.userDataMapperProvider = userDataMapperProvider;
    assert photoDataMapperProvider != null;
    this.photoDataMapperProvider = photoDataMapperProvider;
    assert userInfoDataMapperMapperProvider != null;
    this.userInfoDataMapperMapperProvider = userInfoDataMapperMapperProvider;
    assert getUserPhotoUseCaseProvider != null;
    this.getUserPhotoUseCaseProvider = getUserPhotoUseCaseProvider;
    assert refreshTokenUseCaseProvider != null;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  @Override
  public HomePresenter get() {
    // Java evaluates these arguments left to right, so the nine providers are resolved in this
    // sequence, and the module call happens only after all of them succeed.
    return module.provideHomePresenter(
        viewInjectorProvider.get(),
        useCaseInvokerProvider.get(),
        pushUnSubscribeUseCaseProvider.get(),
        pushSubscribeUseCaseProvider.get(),
        userDataMapperProvider.get(),
        photoDataMapperProvider.get(),
        userInfoDataMapperMapperProvider.get(),
        getUserPhotoUseCaseProvider.get(),
        refreshTokenUseCaseProvider.get());
  }

  /** Proxies {@link HomeModule#provideHomePresenter}. */
  public static HomePresenter proxyProvideHomePresenter(
      HomeModule instance,
      ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker,
      PushUnSubscribeUseCase pushUnSubscribeUseCase,
      PushSubscribeUseCase pushSubscribeUseCase,
      Mapper<UserInfoDataEntity, UserData> userDataMapper,
      Mapper<ApiPhotoResponse, PhotoDataEntity> photoDataMapper,
      Mapper<ApiUserFinalResponse, UserInfoDataEntity> userInfoDataMapperMapper,
      GetUserPhotoUseCase getUserPhotoUseCase,
      RefreshTokenUseCase refreshTokenUseCase) {
    // Same delegation as get() but with values the caller supplies, so no provider is consulted
    // and no assertion runs.
    return instance.provideHomePresenter(
        viewInjector,
        useCaseInvoker,
        pushUnSubscribeUseCase,
        pushSubscribeUseCase,
        userDataMapper,
        photoDataMapper,
        userInfoDataMapperMapper,
        getUserPhotoUseCase,
        refreshTokenUseCase);
  }
}
