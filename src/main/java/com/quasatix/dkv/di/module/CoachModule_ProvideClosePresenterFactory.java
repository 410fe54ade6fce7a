/*
 * Adapts CoachModule.provideClosePresenter to the Factory interface for CoachClosePresenter. The
 * CoachModule instance and seven dependency providers are captured when the factory is made,
 * either directly or through create(). Each get() asks every provider for a value, then passes the
 * module and those values to the static provideClosePresenter helper. That helper invokes the
 * module method, which constructs the presenter with new, so no two calls share a presenter.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.coach_close.CoachClosePresenter;
import com.quasatix.dkv.usecase.close_coach_case.CloseCoachUseCase;
import com.quasatix.dkv.usecase.get_coach_reason_close.GetCoachReasonCloseUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class CoachModule_ProvideClosePresenterFactory
        implements Factory<CoachClosePresenter> {
    /**
     * The module instance whose provideClosePresenter method builds the result; the static helper
     * calls into it.
     */
    private final com.quasatix.dkv.di.module.CoachModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    /**
     * Use-case and mapper dependencies are kept as providers, so none of them is resolved until
     * get() runs, and a provider that returns new objects yields new ones for each presenter.
     */
    private final javax.inject.Provider<CloseCoachUseCase> closeCoachUseCaseProvider;
    private final javax.inject.Provider<GetCoachReasonCloseUseCase> getCoachReasonCloseUseCaseProvider;
    private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> reasonsMapperProvider;
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider;

    /**
     * Stores references only. No provider is called here, so constructing a factory triggers no
     * dependency creation.
     */
    public CoachModule_ProvideClosePresenterFactory(com.quasatix.dkv.di.module.CoachModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<CloseCoachUseCase> closeCoachUseCaseProvider, javax.inject.Provider<GetCoachReasonCloseUseCase> getCoachReasonCloseUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> reasonsMapperProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.closeCoachUseCaseProvider = closeCoachUseCaseProvider;
        this.getCoachReasonCloseUseCaseProvider = getCoachReasonCloseUseCaseProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.reasonsMapperProvider = reasonsMapperProvider;
        this.userDataMapperProvider = userDataMapperProvider;
    }

    @Override
    public CoachClosePresenter get() {
        // All seven providers are queried on every call, in the module method's parameter order:
        // injector, invoker, close use case, close-reason use case, refresh use case, reasons
        // mapper, user-data mapper. The two mappers share the raw type Mapper but differ in type
        // arguments, so swapping them is a compile error.
        return provideClosePresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), closeCoachUseCaseProvider.get(), getCoachReasonCloseUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), reasonsMapperProvider.get(), userDataMapperProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same eight arguments in the same order.
     */
    public static CoachModule_ProvideClosePresenterFactory create(com.quasatix.dkv.di.module.CoachModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<CloseCoachUseCase> closeCoachUseCaseProvider, javax.inject.Provider<GetCoachReasonCloseUseCase> getCoachReasonCloseUseCaseProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> reasonsMapperProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider) {
        return new CoachModule_ProvideClosePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, closeCoachUseCaseProvider, getCoachReasonCloseUseCaseProvider, refreshTokenUseCaseProvider, reasonsMapperProvider, userDataMapperProvider);
    }

    /**
     * Builds the presenter from already-resolved dependencies by delegating to the module. get()
     * routes through here, so the module method remains the only place the presenter is
     * constructed.
     */
    public static com.quasatix.dkv.mvp.coach_close.CoachClosePresenter provideClosePresenter(com.quasatix.dkv.di.module.CoachModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker, com.quasatix.dkv.usecase.close_coach_case.CloseCoachUseCase closeCoachUseCase, com.quasatix.dkv.usecase.get_coach_reason_close.GetCoachReasonCloseUseCase getCoachReasonCloseUseCase, com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase refreshTokenUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse, com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity> reasonsMapper, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData> userDataMapper) {
        return instance.provideClosePresenter(viewInjector, useCaseInvoker, closeCoachUseCase, getCoachReasonCloseUseCase, refreshTokenUseCase, reasonsMapper, userDataMapper);
    }
}
