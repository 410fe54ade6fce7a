/*
 * Supplies SecondMainPresenter objects by delegating to
 * SecondMainModule.provideSecondMainPresenter. An instance keeps the module and five dependency
 * providers. Each get() pulls one value from every provider and hands them, with the module, to
 * the static provide method, which forwards them in the same order to the module. The factory
 * stores no presenter, so whether two get() calls share objects depends only on the providers and
 * the module method.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.OpenListCaseResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.mvp.second_main_page.SecondMainPresenter;
import com.quasatix.dkv.usecase.get_coach_open_case.GetCoachOpenCaseUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

/**
 * The static method takes the module and every dependency as arguments; an instance holds them as
 * providers for get().
 */
public final class SecondMainModule_ProvidePresenterFactory implements Factory<SecondMainPresenter> {
    /**
     * The module whose provide method builds the presenter. If it is null, nothing fails at
     * construction; the first get() throws a NullPointerException inside
     * provideSecondMainPresenter.
     */
    private final SecondMainModule module;
    private final javax.inject.Provider<ViewInjector> injectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    private final javax.inject.Provider<GetCoachOpenCaseUseCase> getCoachOpenCaseUseCaseProvider;
    private final javax.inject.Provider<Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity>> coachOpenCaseMapperProvider;
    private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    /**
     * Only stores references. Nothing is resolved or null-checked here, so a null provider shows
     * up later as a NullPointerException in get().
     */
    public SecondMainModule_ProvidePresenterFactory(SecondMainModule module, javax.inject.Provider<ViewInjector> injectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<GetCoachOpenCaseUseCase> getCoachOpenCaseUseCaseProvider, javax.inject.Provider<Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity>> coachOpenCaseMapperProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.getCoachOpenCaseUseCaseProvider = getCoachOpenCaseUseCaseProvider;
        this.coachOpenCaseMapperProvider = coachOpenCaseMapperProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    }

    @Override
    public SecondMainPresenter get() {
        // Java evaluates arguments left to right, so the providers are asked in field order:
        // injector, use-case invoker, open-case use case, mapper, then refresh-token use case. A
        // provider that throws stops the call before the module is reached.
        return provideSecondMainPresenter(module, injectorProvider.get(), useCaseInvokerProvider.get(), getCoachOpenCaseUseCaseProvider.get(), coachOpenCaseMapperProvider.get(), refreshTokenUseCaseProvider.get());
    }

    /**
     * Does the same as the constructor and returns a new factory on every call, with no caching.
     */
    public static SecondMainModule_ProvidePresenterFactory create(SecondMainModule module, javax.inject.Provider<ViewInjector> injectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<GetCoachOpenCaseUseCase> getCoachOpenCaseUseCaseProvider, javax.inject.Provider<Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity>> coachOpenCaseMapperProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider) {
        return new SecondMainModule_ProvidePresenterFactory(module, injectorProvider, useCaseInvokerProvider, getCoachOpenCaseUseCaseProvider, coachOpenCaseMapperProvider, refreshTokenUseCaseProvider);
    }

  /**
   * Lets callers that already hold resolved values build the presenter without wrapping them in
   * providers. The argument order matches the module method one for one.
   */
  public static SecondMainPresenter provideSecondMainPresenter(SecondMainModule module, ViewInjector injector, UseCaseInvoker useCaseInvoker, GetCoachOpenCaseUseCase getCoachOpenCaseUseCase, Mapper<OpenListCaseResponse, CoachListOpenCaseDataEntity> coachOpenCaseMapper, RefreshTokenUseCase refreshTokenUseCase) {
    return module.provideSecondMainPresenter(injector, useCaseInvoker, getCoachOpenCaseUseCase, coachOpenCaseMapper, refreshTokenUseCase);
  }
}
