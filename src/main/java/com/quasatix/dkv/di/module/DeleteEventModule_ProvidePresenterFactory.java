/*
 * Adapts DeleteEventModule.provideEventDetailPresenter to Dagger's Factory interface, so the graph
 * can build an EventDetailPresenter on demand. The constructor stores the module and one Provider
 * for each of the eleven dependencies. Each get() asks every provider for a value and passes the
 * results to the module method in its parameter order. The module method then builds the
 * presenter. A static method makes the same module call for callers that already hold the eleven
 * resolved values instead of providers.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.AppointmentResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventListResponse;
import com.quasatix.dkv.api.entity.HealthEventDeleteResponse;
import com.quasatix.dkv.entity.AppointmentDataEntity;
import com.quasatix.dkv.entity.DeleteEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.event_detail.EventDetailPresenter;
import com.quasatix.dkv.usecase.delete_event.DeleteEventUseCase;
import com.quasatix.dkv.usecase.delete_event_online.DeleteEventOnlineUseCase;
import com.quasatix.dkv.usecase.get_diary_events.GetEventsUseCase;
import com.quasatix.dkv.usecase.get_event_online.GetEventOnlineUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory extends javax.inject.Provider, so get() is the only method the graph needs to call on
 * this class.
 */
public final class DeleteEventModule_ProvidePresenterFactory implements Factory<EventDetailPresenter> {
  /**
   * The module does the actual construction; this reference is set once in the constructor and
   * never replaced.
   */
  private final DeleteEventModule module;

  /**
   * Providers are kept instead of resolved values, so each get() asks them afresh. Each
   * dependency's own binding decides whether the object it returns is shared or new.
   */
  private final Provider<ViewInjector> viewInjectorProvider;

  private final Provider<UseCaseInvoker> useCaseInvokerProvider;

  private final Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider;

  private final Provider<DeleteEventUseCase> deleteEventUseCaseProvider;

  private final Provider<DeleteEventOnlineUseCase> deleteEventOnlineUseCaseProvider;

  private final Provider<GetEventOnlineUseCase> getEventOnlineUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  /**
   * The mapper providers are distinguished only by their generic type pairs.
   * appointmentMapperProvider feeds the module's appointmentdataMapper parameter, and
   * deleteEventMapperProvider feeds deleteEventDataMapper.
   */
  private final Provider<Mapper<AppointmentResponse, AppointmentDataEntity>> appointmentMapperProvider;

  private final Provider<Mapper<HealthEventDeleteResponse, DeleteEventDataEntity>> deleteEventMapperProvider;

  private final Provider<Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity>> healthDiaryEventListMapperProvider;

  private final Provider<GetEventsUseCase> eventsUseCaseProvider;

  /**
   * The parameters follow the module method's order, with the module itself in front. Nothing is
   * resolved here, so building the factory touches none of the dependencies.
   */
  public DeleteEventModule_ProvidePresenterFactory(DeleteEventModule module,
      Provider<ViewInjector> viewInjectorProvider,
      Provider<UseCaseInvoker> useCaseInvokerProvider,
      Provider<Mapper<UserInfoDataEntity, UserData>> userMapperProvider,
      Provider<DeleteEventUseCase> deleteEventUseCaseProvider,
      Provider<DeleteEventOnlineUseCase> deleteEventOnlineUseCaseProvider,
      Provider<GetEventOnlineUseCase> getEventOnlineUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<Mapper<AppointmentResponse, AppointmentDataEntity>> appointmentMapperProvider,
      Provider<Mapper<HealthEventDeleteResponse, DeleteEventDataEntity>> deleteEventMapperProvider,
      Provider<Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity>> healthDiaryEventListMapperProvider,
      Provider<GetEventsUseCase> eventsUseCaseProvider) {
    this.module = module;
    this.viewInjectorProvider = viewInjectorProvider;
    this.useCaseInvokerProvider = useCaseInvokerProvider;
    this.userMapperProvider = userMapperProvider;
    this.deleteEventUseCaseProvider = deleteEventUseCaseProvider;
    this.deleteEventOnlineUseCaseProvider = deleteEventOnlineUseCaseProvider;
    this.getEventOnlineUseCaseProvider = getEventOnlineUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.appointmentMapperProvider = appointmentMapperProvider;
    this.deleteEventMapperProvider = deleteEventMapperProvider;
    this.healthDiaryEventListMapperProvider = healthDiaryEventListMapperProvider;
    this.eventsUseCaseProvider = eventsUseCaseProvider;
  }

  /**
   * Each call resolves all eleven providers left to right and returns a new presenter built by the
   * module. This factory caches none of the resolved values between calls.
   */
  @Override
  public EventDetailPresenter get() {
    // If any provider throws, the exception leaves get() before the module method runs, so no
    // partly built presenter is returned. The delete use cases come before the refresh-token use
    // case here; the module changes that order for the constructor.
    return module.provideEventDetailPresenter(viewInjectorProvider.get(), useCaseInvokerProvider.get(), userMapperProvider.get(), deleteEventUseCaseProvider.get(), deleteEventOnlineUseCaseProvider.get(), getEventOnlineUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), appointmentMapperProvider.get(), deleteEventMapperProvider.get(), healthDiaryEventListMapperProvider.get(), eventsUseCaseProvider.get());
  }

  /**
   * Builds a presenter from values the caller has already resolved, skipping the providers. The
   * arguments line up one to one with the module method, so the result matches what get() would
   * produce from the same inputs.
   */
  public static EventDetailPresenter createEventDetailPresenter(DeleteEventModule module,
      ViewInjector viewInjector, UseCaseInvoker useCaseInvoker,
      Mapper<UserInfoDataEntity, UserData> userMapper, DeleteEventUseCase deleteEventUseCase,
      DeleteEventOnlineUseCase deleteEventOnlineUseCase,
      GetEventOnlineUseCase getEventOnlineUseCase, RefreshTokenUseCase refreshTokenUseCase,
      Mapper<AppointmentResponse, AppointmentDataEntity> appointmentdataMapper,
      Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> deleteEventDataMapper,
      Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> healthDiaryEventListMapper,
      GetEventsUseCase getEventsUseCase) {
    // Delegates directly to the module. A change to the module method's signature has to be
    // mirrored here and in get().
    return module.provideEventDetailPresenter(viewInjector, useCaseInvoker, userMapper, deleteEventUseCase, deleteEventOnlineUseCase, getEventOnlineUseCase, refreshTokenUseCase, appointmentdataMapper, deleteEventDataMapper, healthDiaryEventListMapper, getEventsUseCase);
  }
}
