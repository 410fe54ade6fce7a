/*
 * Exposes CoachModule.provideMatronaPresenter as a Factory for CoachMatronaReasonsPresenter. The
 * module and seven dependency providers are stored when the factory is built, by the constructor
 * or by create(). On each get(), every provider is resolved once and the values travel with the
 * module through the static helper into the module method, which creates a new presenter. That
 * method then reorders the arguments for the presenter's own constructor, so the order used here
 * follows the module signature, not the presenter's.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.coach_reasons.CoachMatronaReasonsPresenter;
import com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase;
import com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class CoachModule_ProvideMatronaPresenterFactory
        implements Factory<CoachMatronaReasonsPresenter> {
    /**
     * Module the static helper calls; its provideMatronaPresenter is where the presenter is
     * actually created.
     */
    private final com.quasatix.dkv.di.module.CoachModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    /**
     * Every dependency is held as a provider and resolved only in get(), so nothing is created
     * while the factory is being set up.
     */
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider;
    private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private final javax.inject.Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider;
    private final javax.inject.Provider<CreateCoachUseCase> createCoachUseCaseProvider;
    private final javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> reasonsMapperProvider;

    /**
     * Only assigns fields; the providers are not called here.
     */
    public CoachModule_ProvideMatronaPresenterFactory(com.quasatix.dkv.di.module.CoachModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider, javax.inject.Provider<CreateCoachUseCase> createCoachUseCaseProvider, javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> reasonsMapperProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.userDataMapperProvider = userDataMapperProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.getCoachReasonOpenUseCaseProvider = getCoachReasonOpenUseCaseProvider;
        this.createCoachUseCaseProvider = createCoachUseCaseProvider;
        this.reasonsMapperProvider = reasonsMapperProvider;
    }

    @Override
    public CoachMatronaReasonsPresenter get() {
        // Resolution follows the module method's parameter order: injector, invoker, user-data
        // mapper, refresh use case, open-reason use case, coach creation use case, reasons mapper.
        // Each call resolves all seven again, so the factory keeps no resolved value between
        // presenters.
        return provideMatronaPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), userDataMapperProvider.get(), refreshTokenUseCaseProvider.get(), getCoachReasonOpenUseCaseProvider.get(), createCoachUseCaseProvider.get(), reasonsMapperProvider.get());
    }

    /**
     * Static equivalent of the constructor with identical arguments and order; it returns a new
     * factory each time.
     */
    public static CoachModule_ProvideMatronaPresenterFactory create(com.quasatix.dkv.di.module.CoachModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> userDataMapperProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, javax.inject.Provider<GetCoachReasonOpenUseCase> getCoachReasonOpenUseCaseProvider, javax.inject.Provider<CreateCoachUseCase> createCoachUseCaseProvider, javax.inject.Provider<Mapper<CoachReasonOpenCloseResponse, CoachReasonsOpenCloseDataEntity>> reasonsMapperProvider) {
        return new CoachModule_ProvideMatronaPresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, userDataMapperProvider, refreshTokenUseCaseProvider, getCoachReasonOpenUseCaseProvider, createCoachUseCaseProvider, reasonsMapperProvider);
    }

    /**
     * Direct construction path for callers that already hold the dependencies. get() also uses it,
     * which keeps the module method the single builder, so its arguments must follow the module
     * signature order listed above.
     */
    public static com.quasatix.dkv.mvp.coach_reasons.CoachMatronaReasonsPresenter provideMatronaPresenter(com.quasatix.dkv.di.module.CoachModule instance, com.ml.architecture.mvp.presenter.view_injector.ViewInjector viewInjector, com.ml.architecture.mvp.usecase.UseCaseInvoker useCaseInvoker, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.entity.UserInfoDataEntity, com.quasatix.dkv.entity.UserData> userDataMapper, com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase refreshTokenUseCase, com.quasatix.dkv.usecase.get_coach_reason_open.GetCoachReasonOpenUseCase getCoachReasonOpenUseCase, com.quasatix.dkv.usecase.get_create_coach.CreateCoachUseCase createCoachUseCase, com.ml.architecture.mvp.mapper.Mapper<com.quasatix.dkv.api.entity.CoachReasonOpenCloseResponse, com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity> reasonsMapper) {
        return instance.provideMatronaPresenter(viewInjector, useCaseInvoker, userDataMapper, refreshTokenUseCase, getCoachReasonOpenUseCase, createCoachUseCase, reasonsMapper);
    }
}
