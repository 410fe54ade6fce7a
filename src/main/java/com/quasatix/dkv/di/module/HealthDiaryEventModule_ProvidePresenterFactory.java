/*
 * Supplies HealthDiaryEventPresenter to the dependency graph by delegating to
 * HealthDiaryEventModule.provideHealthDiaryEventPresenter. The constructor, or the static create
 * shortcut, stores the module and six providers. get() then resolves each provider once and passes
 * the six values through the static proxy to the module method. Nothing is cached between calls,
 * so every get() runs the module method again and returns the presenter it builds.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healhdiary.HealthDiaryEventPresenter;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class HealthDiaryEventModule_ProvidePresenterFactory
    implements Factory<HealthDiaryEventPresenter> {
    private final HealthDiaryEventModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    /**
     * The refresh-token and diary-event use cases are held separately so get() can pass them in
     * the module's order: refresh first, then events.
     */
    private final javax.inject.Provider<RefreshTokenUseCase> useCaseRefreshProvider;
    private final javax.inject.Provider<GetEventsUseCase> useCaseDiaryProvider;
    /**
     * The user-info mapper comes before the diary-event mapper in every argument list here; both
     * are resolved on each get().
     */
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider;
    private final javax.inject.Provider<Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity>> mapperHealthProvider;

    public HealthDiaryEventModule_ProvidePresenterFactory(HealthDiaryEventModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<RefreshTokenUseCase> useCaseRefreshProvider, javax.inject.Provider<GetEventsUseCase> useCaseDiaryProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider, javax.inject.Provider<Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity>> mapperHealthProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.useCaseRefreshProvider = useCaseRefreshProvider;
        this.useCaseDiaryProvider = useCaseDiaryProvider;
        this.mapperUserProvider = mapperUserProvider;
        this.mapperHealthProvider = mapperHealthProvider;
    }

    /**
     * Provider calls happen left to right before the proxy is entered, so if any provider throws,
     * the module method is never invoked and no presenter is created.
     */
    @Override
    public HealthDiaryEventPresenter get() {
        return proxyProvideHealthDiaryEventPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), useCaseRefreshProvider.get(), useCaseDiaryProvider.get(), mapperUserProvider.get(), mapperHealthProvider.get());
    }

    /**
     * Same effect as the constructor; lets callers build the factory without naming its
     * constructor.
     */
    public static HealthDiaryEventModule_ProvidePresenterFactory create(HealthDiaryEventModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<RefreshTokenUseCase> useCaseRefreshProvider, javax.inject.Provider<GetEventsUseCase> useCaseDiaryProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider, javax.inject.Provider<Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity>> mapperHealthProvider) {
        return new HealthDiaryEventModule_ProvidePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, useCaseRefreshProvider, useCaseDiaryProvider, mapperUserProvider, mapperHealthProvider);
    }

  /**
   * Lets code that already holds all six values build the presenter without going through
   * providers; it adds no checks of its own.
   */
  public static HealthDiaryEventPresenter proxyProvideHealthDiaryEventPresenter(
      HealthDiaryEventModule instance, ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      RefreshTokenUseCase useCaseRefresh, GetEventsUseCase useCaseDiary,
      Mapper<UserInfoDataEntity, UserData> mapperUser,
      Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> mapperHealth) {
    return instance.provideHealthDiaryEventPresenter(viewInjector, useCaseInvoker, useCaseRefresh,
        useCaseDiary, mapperUser, mapperHealth);
  }
}
