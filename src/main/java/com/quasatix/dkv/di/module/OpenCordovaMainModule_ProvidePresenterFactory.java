/*
 * Turns the Cordova main module's @Provides method into a Dagger Factory. It holds the module
 * together with Providers for the view injector, use-case invoker, open-case use case, token
 * refresh use case and the two mappers. get() resolves all six on every call and forwards them
 * through the static helper to the module, which creates a new OpenCordovaMainPresenter. No result
 * is cached, so repeated get() calls return distinct presenters.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.openCordova.OpenCordovaMainPresenter;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OpenCordovaMainModule_ProvidePresenterFactory implements Factory<OpenCordovaMainPresenter> {

    /**
     * Target of the delegation in the static helper. The provision method is not static, so a
     * module instance must be held.
     */
    private final OpenCordovaMainModule module;
    private final Provider<ViewInjector> viewInjectorProvider;
    private final Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final Provider<GetCoachOpenCaseUseCase> getCoachOpenCaseUseCaseProvider;
    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    /**
     * The two mapper Providers carry different generic types, one for open-case responses and one
     * for user info. Each is wired to its own binding even though both are Mapper.
     */
    private final Provider<Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity>> mapperOpenCaseProvider;
    private final Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityMapperProvider;

    /**
     * Only assigns fields. Dependencies stay unresolved until get(), so creating the factory
     * triggers no provision.
     */
    public OpenCordovaMainModule_ProvidePresenterFactory(OpenCordovaMainModule module,
                                                         Provider<ViewInjector> viewInjectorProvider,
                                                         Provider<UseCaseInvoker> useCaseInvokerProvider,
                                                         Provider<GetCoachOpenCaseUseCase> getCoachOpenCaseUseCaseProvider,
                                                         Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
                                                         Provider<Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity>> mapperOpenCaseProvider,
                                                         Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityMapperProvider)
    {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.getCoachOpenCaseUseCaseProvider = getCoachOpenCaseUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.mapperOpenCaseProvider = mapperOpenCaseProvider;
        this.userInfoDataEntityMapperProvider = userInfoDataEntityMapperProvider;
    }

    /**
     * Arguments resolve left to right in the module's parameter order. An exception from any
     * Provider aborts the call before the module method runs, so no presenter is built.
     */
    @Override
    public OpenCordovaMainPresenter get() {
        return provideOpenCordovaMainPresenter(module,
                viewInjectorProvider.get(), useCaseInvokerProvider.get(),
                getCoachOpenCaseUseCaseProvider.get(), refreshTokenUseCaseProvider.get(),
                mapperOpenCaseProvider.get(), userInfoDataEntityMapperProvider.get());
    }

    /**
     * Lets code with resolved values reach the same provision without Providers. It does no work
     * beyond forwarding, and its parameter order must match both the module method and get().
     */
    public static OpenCordovaMainPresenter provideOpenCordovaMainPresenter(OpenCordovaMainModule module,
                                                                           ViewInjector viewInjector,
                                                                           UseCaseInvoker useCaseInvoker,
                                                                           GetCoachOpenCaseUseCase getCoachOpenCaseUseCase,
                                                                           RefreshTokenUseCase refreshTokenUseCase,
                                                                           Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> mapperOpenCase,
                                                                           Mapper<UserInfoDataEntity, UserData> userInfoDataEntityMapper)
    {
        return module.provideOpenCordovaMainPresenter(viewInjector,
                useCaseInvoker,
                getCoachOpenCaseUseCase,
                refreshTokenUseCase,
                mapperOpenCase,
                userInfoDataEntityMapper);
    }
}
