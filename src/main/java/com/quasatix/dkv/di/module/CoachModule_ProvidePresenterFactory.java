/*
 * Supplies CoachReasonsPresenter through a Factory that delegates to
 * CoachModule.provideCoachReasonsPresenter. The module and seven dependency providers are recorded
 * at construction or via create(). Each get() resolves every provider and hands the values, with
 * the module, to the static helper. The helper calls the module method and returns the presenter
 * it creates with new, so each call yields its own instance.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.coach_reasons.CoachReasonsPresenter;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class CoachModule_ProvidePresenterFactory
        implements Factory<CoachReasonsPresenter> {
    /**
     * Module instance the static helper delegates to; its provideCoachReasonsPresenter method
     * performs the actual construction.
     */
    private final com.quasatix.dkv.di.module.CoachModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    /**
     * Providers, not resolved objects, are stored for each dependency, so resolution happens
     * lazily inside get() and is repeated once per call.
     */
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityUserDataMapperProvider;
    private final javax.inject.Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider;
    private final javax.inject.Provider<CreateCoachUseCase> createCoachUseCaseProvider;
    private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> reasonsMapperProvider;

    /**
     * Only stores the arguments; no provider is asked for a value here.
     */
    public CoachModule_ProvidePresenterFactory(com.quasatix.dkv.di.module.CoachModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityUserDataMapperProvider, javax.inject.Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider, javax.inject.Provider<CreateCoachUseCase> createCoachUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> reasonsMapperProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.userInfoDataEntityUserDataMapperProvider = userInfoDataEntityUserDataMapperProvider;
        this.getCoachReasonOpenUseCaseProvider = getCoachReasonOpenUseCaseProvider;
        this.createCoachUseCaseProvider = createCoachUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.reasonsMapperProvider = reasonsMapperProvider;
    }

    @Override
    public CoachReasonsPresenter get() {
        // Providers are queried in the module method's parameter order: injector, invoker,
        // user-data mapper, open-reason use case, coach creation use case, refresh use case,
        // reasons mapper. This differs from the order the CoachMatronaReasonsPresenter factory
        // uses for the same collaborator types, so arguments copied between the two factories must
        // be rearranged. The two mappers have different type arguments, so swapping them fails to
        // compile.
        return provideCoachReasonsPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), userInfoDataEntityUserDataMapperProvider.get(), getCoachReasonOpenUseCaseProvider.get(), createCoachUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), reasonsMapperProvider.get());
    }

    /**
     * Static counterpart of the constructor that takes the same eight arguments and returns a new
     * factory.
     */
    public static CoachModule_ProvidePresenterFactory create(com.quasatix.dkv.di.module.CoachModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userInfoDataEntityUserDataMapperProvider, javax.inject.Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider, javax.inject.Provider<CreateCoachUseCase> createCoachUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> reasonsMapperProvider) {
        return new CoachModule_ProvidePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, userInfoDataEntityUserDataMapperProvider, getCoachReasonOpenUseCaseProvider, createCoachUseCaseProvider, refreshTokenUseCaseProvider, reasonsMapperProvider);
    }

    /**
     * Builds the presenter from resolved dependencies by calling the module; get() relies on it,
     * so construction stays in the module method.
     */
    public static com.quasatix.dkv.mvp.coach_reasons.CoachReasonsPresenter provideCoachReasonsPresenter(com.quasatix.dkv.di.module.CoachModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData> userInfoDataEntityUserDataMapper, com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase getCoachReasonOpenUseCase, com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase createCoachUseCase, com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase refreshTokenUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse, com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity> reasonsMapper) {
        return instance.provideCoachReasonsPresenter(viewInjector, useCaseInvoker, userInfoDataEntityUserDataMapper, getCoachReasonOpenUseCase, createCoachUseCase, refreshTokenUseCase, reasonsMapper);
    }
}
