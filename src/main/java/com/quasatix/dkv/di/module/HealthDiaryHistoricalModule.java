/*
 * Dagger module that builds the historical health-diary presenter from the view injector, the
 * invoker and nine other injected collaborators. Its unscoped @Provides method creates a new
 * HistoricalPresenter for each request.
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

import dagger.Provides;

@dagger.Module
public class HealthDiaryHistoricalModule {

  @Provides public HistoricalPresenter provideHistoricalPresenter(ViewInjector viewInjector,
      UseCaseInvoker useCaseInvoker, RefreshTokenUseCase refreshTokenUseCase,
      GetHistoricalActivitiesUseCase getHistoricalActivitiesUseCase,
      AvailableCoachUseCase availableCoachUseCase, Mapper<UserInfoDataEntity, UserData> mapperUser,
      Mapper<HealthDiaryActivityListResponse, HealthDiaryActivityListDataEntity> mapperHealth,
      FamilyDataUseCase familyDataUseCase, Mapper<FamilyResponse, FamilyDataEntity> mapperFamily,
      DownloadFileDataUseCase downloadFileUseCase,
      Mapper<DownloadFileResponse, DownloadFileDataEntity> downloadFileMapper) {
    // The constructor takes the values in a different order from this method's parameters. After
    // viewInjector and useCaseInvoker it expects the historical-activities use case, user mapper,
    // activity mapper, refresh-token use case, download use case, coach use case, download mapper,
    // family use case and family mapper. Any edit to either signature must keep this mapping
    // right.
    return new HistoricalPresenter(viewInjector, useCaseInvoker,
        getHistoricalActivitiesUseCase, mapperUser, mapperHealth, refreshTokenUseCase,
        downloadFileUseCase, availableCoachUseCase, downloadFileMapper, familyDataUseCase,
        mapperFamily);
  }
}
