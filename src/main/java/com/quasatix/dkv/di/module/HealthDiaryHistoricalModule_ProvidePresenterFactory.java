/*
 * Supplies HistoricalPresenter to the dependency graph by delegating to
 * HealthDiaryHistoricalModule.provideHistoricalPresenter. Construction stores the module and
 * eleven providers. get() asks each provider for a value exactly once and passes the eleven values
 * in a fixed order through the static proxy, which hands them by position to the module method and
 * returns its presenter. No instance is kept between calls, so repeated get() calls produce
 * separate module calls and, since that module method is unscoped, separate presenters.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.DownloadFileResponse;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthDiaryActivityListResponse;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryActivityListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.healhdiary.HistoricalPresenter;
import com.quasatix.dkv.usecase.get_availability_coach.AvailableCoachUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.get_historical_activities.GetHistoricalActivitiesUseCase;
import com.quasatix.dkv.usecase.getdownloadfile.DownloadFileDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

public final class HealthDiaryHistoricalModule_ProvidePresenterFactory
    implements Factory<HistoricalPresenter> {
    private final HealthDiaryHistoricalModule module;
    private final javax.inject.Provider<ViewInjector> viewInjectorProvider;
    private final javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider;
    /**
     * Token-refresh use case; passed third to the module even though the presenter constructor
     * finally receives it sixth.
     */
    private final javax.inject.Provider<RefreshTokenUseCase> useCaseRefreshProvider;
    /**
     * Historical-activities use case, named useCaseHealth throughout this class; paired with
     * mapperHealthProvider, which converts HealthDiaryActivityListResponse into
     * HealthDiaryActivityListDataEntity.
     */
    private final javax.inject.Provider<GetHistoricalActivitiesUseCase> useCaseHealthProvider;
    /**
     * Coach-availability use case, forwarded fifth to the module method.
     */
    private final javax.inject.Provider<AvailableCoachUseCase> useCaseAvailableProvider;
    private final javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider;
    private final javax.inject.Provider<Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity>> mapperHealthProvider;
    /**
     * The family use case and its mapper travel together as the eighth and ninth arguments.
     */
    private final javax.inject.Provider<FamilyDataUseCase> useCaseFamilyProvider;
    private final javax.inject.Provider<Mapper<FamilyResponse, FamilyDataEntity>> mapperFamilyProvider;
    /**
     * The download use case and its mapper close the argument list as the tenth and eleventh
     * arguments.
     */
    private final javax.inject.Provider<DownloadFileDataUseCase> usecaseGetDownloadFileProvider;
    private final javax.inject.Provider<Mapper<DownloadFileResponse, DownloadFileDataEntity>> mapperGetDownloadFileProvider;

    /**
     * Arguments are stored as given; no provider is called until get(), so constructing the
     * factory resolves nothing.
     */
    public HealthDiaryHistoricalModule_ProvidePresenterFactory(HealthDiaryHistoricalModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<RefreshTokenUseCase> useCaseRefreshProvider, javax.inject.Provider<GetHistoricalActivitiesUseCase> useCaseHealthProvider, javax.inject.Provider<AvailableCoachUseCase> useCaseAvailableProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider, javax.inject.Provider<Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity>> mapperHealthProvider, javax.inject.Provider<FamilyDataUseCase> useCaseFamilyProvider, javax.inject.Provider<Mapper<FamilyResponse, FamilyDataEntity>> mapperFamilyProvider, javax.inject.Provider<DownloadFileDataUseCase> usecaseGetDownloadFileProvider, javax.inject.Provider<Mapper<DownloadFileResponse, DownloadFileDataEntity>> mapperGetDownloadFileProvider) {
        this.module = module;
        this.viewInjectorProvider = viewInjectorProvider;
        this.useCaseInvokerProvider = useCaseInvokerProvider;
        this.useCaseRefreshProvider = useCaseRefreshProvider;
        this.useCaseHealthProvider = useCaseHealthProvider;
        this.useCaseAvailableProvider = useCaseAvailableProvider;
        this.mapperUserProvider = mapperUserProvider;
        this.mapperHealthProvider = mapperHealthProvider;
        this.useCaseFamilyProvider = useCaseFamilyProvider;
        this.mapperFamilyProvider = mapperFamilyProvider;
        this.usecaseGetDownloadFileProvider = usecaseGetDownloadFileProvider;
        this.mapperGetDownloadFileProvider = mapperGetDownloadFileProvider;
    }

    /**
     * Order for one call: view injector, invoker, refresh, historical activities, coach
     * availability, user mapper, activity mapper, family use case, family mapper, download use
     * case, download mapper. Each provider is consulted once, and any exception it throws ends the
     * call before the module runs.
     */
    @Override
    public HistoricalPresenter get() {
        return proxyProvideHistoricalPresenter(module, viewInjectorProvider.get(), useCaseInvokerProvider.get(), useCaseRefreshProvider.get(), useCaseHealthProvider.get(), useCaseAvailableProvider.get(), mapperUserProvider.get(), mapperHealthProvider.get(), useCaseFamilyProvider.get(), mapperFamilyProvider.get(), usecaseGetDownloadFileProvider.get(), mapperGetDownloadFileProvider.get());
    }

    /**
     * Static shortcut with the same effect as the constructor.
     */
    public static HealthDiaryHistoricalModule_ProvidePresenterFactory create(HealthDiaryHistoricalModule module, javax.inject.Provider<ViewInjector> viewInjectorProvider, javax.inject.Provider<UseCaseInvoker> useCaseInvokerProvider, javax.inject.Provider<RefreshTokenUseCase> useCaseRefreshProvider, javax.inject.Provider<GetHistoricalActivitiesUseCase> useCaseHealthProvider, javax.inject.Provider<AvailableCoachUseCase> useCaseAvailableProvider, javax.inject.Provider<Mapper<UserInfoDataEntity, UserData>> mapperUserProvider, javax.inject.Provider<Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity>> mapperHealthProvider, javax.inject.Provider<FamilyDataUseCase> useCaseFamilyProvider, javax.inject.Provider<Mapper<FamilyResponse, FamilyDataEntity>> mapperFamilyProvider, javax.inject.Provider<DownloadFileDataUseCase> usecaseGetDownloadFileProvider, javax.inject.Provider<Mapper<DownloadFileResponse, DownloadFileDataEntity>> mapperGetDownloadFileProvider) {
        return new HealthDiaryHistoricalModule_ProvidePresenterFactory(module, viewInjectorProvider, useCaseInvokerProvider, useCaseRefreshProvider, useCaseHealthProvider, useCaseAvailableProvider, mapperUserProvider, mapperHealthProvider, useCaseFamilyProvider, mapperFamilyProvider, usecaseGetDownloadFileProvider, mapperGetDownloadFileProvider);
    }

  /**
   * Public so a caller holding all eleven values can build the presenter without providers. The
   * parameter order mirrors provideHistoricalPresenter and must stay that way, since values are
   * passed on by position.
   */
  public static HistoricalPresenter proxyProvideHistoricalPresenter(
      HealthDiaryHistoricalModule instance, ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, RefreshTokenUseCase useCaseRefresh,
      GetHistoricalActivitiesUseCase useCaseHealth, AvailableCoachUseCase useCaseAvailable,
      Mapper<UserInfoDataEntity, UserData> mapperUser,
      Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity> mapperHealth,
      FamilyDataUseCase useCaseFamily, Mapper<FamilyResponse, FamilyDataEntity> mapperFamily,
      DownloadFileDataUseCase usecaseGetDownloadFile,
      Mapper<DownloadFileResponse, DownloadFileDataEntity> mapperGetDownloadFile) {
    // Returns the module's presenter unchanged; this class adds no wrapping or caching.
    return instance.provideHistoricalPresenter(viewInjector, useCaseInvoker, useCaseRefresh,
        useCaseHealth, useCaseAvailable, mapperUser, mapperHealth,
        useCaseFamily, mapperFamily, usecaseGetDownloadFile, mapperGetDownloadFile);
  }
}
