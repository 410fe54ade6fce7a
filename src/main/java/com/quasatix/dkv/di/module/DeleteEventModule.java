/*
 * Supplies the presenter for the event-detail screen to the Dagger graph. One provider method
 * receives a view injector, a use-case invoker, five use cases and four mappers. It passes all of
 * them into the EventDetailPresenter constructor, reordering two of them on the way. The matching
 * factory class in this package calls the method whenever a presenter is requested.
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

import dagger.Module;
import dagger.Provides;

/**
 * The module holds no fields, so the provider method's result depends only on its arguments.
 */
@Module
public class DeleteEventModule {

    /**
     * Dagger resolves each parameter from the graph by its full type. The four Mapper parameters
     * are told apart only by their generic type pairs, so every pair needs its own binding.
     */
    @Provides
    public EventDetailPresenter provideEventDetailPresenter(
            ViewInjector viewInjector,
            UseCaseInvoker useCaseInvoker,
            Mapper<UserInfoDataEntity, UserData> userMapper,
            DeleteEventUseCase deleteEventUseCase,
            DeleteEventOnlineUseCase deleteEventOnlineUseCase,
            GetEventOnlineUseCase getEventOnlineUseCase,
            RefreshTokenUseCase refreshTokenUseCase,
            Mapper<AppointmentResponse, AppointmentDataEntity> appointmentdataMapper,
            Mapper<HealthEventDeleteResponse, DeleteEventDataEntity> deleteEventDataMapper,
            Mapper<HealthDiaryEventListResponse, HealthDiaryEventListDataEntity> healthDiaryEventListMapper,
            GetEventsUseCase getEventsUseCase) {

        // The constructor takes refreshTokenUseCase third, ahead of the two delete use cases,
        // while this method receives it seventh. Arguments are matched by position, so a change to
        // either list must keep that move in step. Because the method calls new and carries no
        // scope annotation, each call yields a fresh presenter.
        return new EventDetailPresenter(viewInjector, useCaseInvoker,
                userMapper,
                refreshTokenUseCase,
                deleteEventUseCase,
                deleteEventOnlineUseCase,
                getEventOnlineUseCase,
                appointmentdataMapper,
                deleteEventDataMapper,
                healthDiaryEventListMapper,
                getEventsUseCase);
    }

}
