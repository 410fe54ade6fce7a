/*
 * Turns ChangePasswordModule's provider method into a Factory for ChangePasswordPresenter. The
 * module instance and five dependency providers are captured once, at construction or through
 * create(). Each get() then resolves every provider and routes the results through the static
 * provideChangePasswordPresenter helper, which calls the module. Because the module method uses
 * new, every get() produces a separate presenter; whether the dependencies themselves are shared
 * depends on the providers passed in.
 */
package com.quasatix.dkv.di.module;

import javax.inject.Provider;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.changepassword.ChangePasswordPresenter;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;
import com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase;

import dagger.internal.Factory;

public final class ChangePasswordModule_ProvideChangePasswordPresenterFactory
        implements Factory<ChangePasswordPresenter> {
  /**
   * Module whose method actually builds the presenter; it is held so that get() can delegate to it
   * without knowing the presenter's constructor.
   */
  private final com.quasatix.dkv.di.module.ChangePasswordModule instance;
  /**
   * Providers rather than resolved values are stored, so dependencies are looked up lazily at each
   * get() and none is created when the factory itself is built.
   */
  private final Provider<com.ml.architecture.mvp.presenter.view_injector.ViewInjector> viewInjectorProvider;
  private final Provider<com.ml.architecture.mvp.usecase.UseCaseInvoker> useCaseInvokerProvider;
  private final Provider<com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase> updateUserDataUseCaseProvider;
  private final Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData>> userDataMapperProvider;
  private final Provider<com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase> refreshTokenUseCaseProvider;

  public ChangePasswordModule_ProvideChangePasswordPresenterFactory(com.quasatix.dkv.di.module.ChangePasswordModule instance, Provider<com.ml.architecture.mvp.presenter.view_injector.ViewInjector> viewInjectorProvider, Provider<com.ml.architecture.mvp.usecase.UseCaseInvoker> useCaseInvokerProvider, Provider<com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase> updateUserDataUseCaseProvider, Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData>> userDataMapperProvider, Provider<com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    this.instance = instance;
    this.viewInjectorProvider = viewInjectorProvider;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    this.updateUserDataUseCaseProvider = updateUserDataUseCaseProvider;
    this.userDataMapperProvider = userDataMapperProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // All five providers are asked for a value on every call, in parameter order: view injector,
    // invoker, update use case, user-data mapper, refresh use case. Since the five types differ, a
    // swapped argument fails to compile.
    return provideChangePasswordPresenter(instance, viewInjectorProvider.get(), useCaseInvokerProvider.get(), updateUserDataUseCaseProvider.get(), userDataMapperProvider.get(), refreshTokenUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order and
   * returning a new factory each time.
   */
  public static ChangePasswordModule_ProvideChangePasswordPresenterFactory create(com.quasatix.dkv.di.module.ChangePasswordModule instance, Provider<com.ml.architecture.mvp.presenter.view_injector.ViewInjector> viewInjectorProvider, Provider<com.ml.architecture.mvp.usecase.UseCaseInvoker> useCaseInvokerProvider, Provider<com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase> updateUserDataUseCaseProvider, Provider<com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData>> userDataMapperProvider, Provider<com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase> refreshTokenUseCaseProvider) {
    return new ChangePasswordModule_ProvideChangePasswordPresenterFactory(instance, viewInjectorProvider, useCaseInvokerProvider, updateUserDataUseCaseProvider, userDataMapperProvider, refreshTokenUseCaseProvider);
  }

    /**
     * Lets callers that already hold resolved dependencies build the presenter directly. get()
     * goes through this method too, so both paths share one construction route.
     */
    public static com.quasatix.dkv.mvp.changepassword.ChangePasswordPresenter provideChangePasswordPresenter(com.quasatix.dkv.di.module.ChangePasswordModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker, com.quasatix.dkv.usecase.update_userdata.UpdateUserDataUseCase updateUserDataUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData> userDataMapper, com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase refreshTokenUseCase) {
        return instance.provideChangePasswordPresenter(viewInjector, useCaseInvoker, updateUserDataUseCase, userDataMapper, refreshTokenUseCase);
    }
}
