/*
 * Adapts the preparing module's @Provides method to Dagger's Factory. It keeps the module and six
 * Providers for the presenter's dependencies. On each get() it resolves all six and forwards them
 * through the static helper to the module, which constructs a new PreparingPresenter. Results are
 * not cached, so every call builds a fresh presenter from current Provider values.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.ApiUserFinalResponse;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.preparing.PreparingPresenter;
import com.quasatix.dkv.usecase.check_initial_questionary.CheckInitialQuestionaryUseCase;
import com.quasatix.dkv.usecase.get_userdata.GetUserDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreparingModule_ProvidePreparingPresenterFactory implements Factory<PreparingPresenter> {

    /**
     * The module is held because its provision method is non-static; the static helper calls it on
     * this instance.
     */
    private final PreparingModule module;
    private final Provider<ViewInjector> viewInjectorProvider;
    private final Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;
    /**
     * The only mapper in this factory, keyed by its full generic type so the graph must bind
     * exactly this Mapper pairing.
     */
    private final Provider<Mapper<ApiUserFinalResponse, UserInfoDataEntity>> apiUserFinalResponseMapperProvider;
    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final Provider<CheckInitialQuestionaryUseCase> checkInitialQuestionaryUseCaseProvider;

    /**
     * Only assigns fields. Nothing is resolved until get() is called.
     */
    public PreparingModule_ProvidePreparingPresenterFactory(PreparingModule module,
                                                            Provider<ViewInjector> viewInjectorProvider,
                                                            Provider<UseCaseInvoker> useCaseInvokerProvider,
                                                            Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
                                                            Provider<Mapper<ApiUserFinalResponse, UserInfoDataEntity>> apiUserFinalResponseMapperProvider,
                                                            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
                                                            Provider<CheckInitialQuestionaryUseCase> checkInitialQuestionaryUseCaseProvider)
    {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
        this.apiUserFinalResponseMapperProvider = apiUserFinalResponseMapperProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.checkInitialQuestionaryUseCaseProvider = checkInitialQuestionaryUseCaseProvider;
    }

    /**
     * Provider.get() calls execute left to right in the module's parameter order. An exception
     * from any of them stops construction before the module method runs.
     */
    @Override
    public PreparingPresenter get() {
        return providePreparingPresenter(module,
                viewInjectorProvider.get(), useCaseInvokerProvider.get(),
                getUserDataUseCaseProvider.get(), apiUserFinalResponseMapperProvider.get(),
                refreshTokenUseCaseProvider.get(), checkInitialQuestionaryUseCaseProvider.get());
    }

    /**
     * Static form accepting resolved values and forwarding them unchanged. Its parameter list must
     * stay aligned with the module method and with get().
     */
    public static PreparingPresenter providePreparingPresenter(PreparingModule module,
                                                               ViewInjector viewInjector,
                                                               UseCaseInvoker useCaseInvoker,
                                                               GetUserDataUseCase getUserDataUseCase,
                                                               Mapper<ApiUserFinalResponse, UserInfoDataEntity> apiUserFinalResponseMapper,
                                                               RefreshTokenUseCase refreshTokenUseCase,
                                                               CheckInitialQuestionaryUseCase checkInitialQuestionaryUseCase) {
        return module.providePreparingPresenter(viewInjector,
                useCaseInvoker, getUserDataUseCase,
                apiUserFinalResponseMapper, refreshTokenUseCase, checkInitialQuestionaryUseCase);
    }
}
