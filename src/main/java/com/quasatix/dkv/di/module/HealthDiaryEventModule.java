/*
 * Dagger module that builds the health-diary event presenter. Its unscoped @Provides method
 * receives from the graph the view injector, the invoker, the token-refresh and event use cases
 * and two mappers, and creates a new HealthDiaryEventPresenter for each request.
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

import dagger.Provides;

@dagger.Module
public class HealthDiaryEventModule {

  @Provides public HealthDiaryEventPresenter provideHealthDiaryEventPresenter(
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      RefreshTokenUseCase refreshTokenUseCase, GetEventsUseCase getEventsUseCase,
      Mapper<UserInfoDataEntity, UserData> mapperUser,
      Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> mapperHealth) {
    // Arguments reach the constructor in exactly the order the method lists them, so reordering
    // either signature requires matching the other.
    return new HealthDiaryEventPresenter(viewInjector, useCaseInvoker, refreshTokenUseCase,
        getEventsUseCase, mapperUser, mapperHealth);
  }
}
