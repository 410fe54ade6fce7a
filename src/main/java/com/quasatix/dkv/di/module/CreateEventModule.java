/*
 * Binds NewAppointmentPresenter, the most heavily wired presenter in these modules. It receives
 * the view injector and use case invoker; use cases to create and edit events, fetch family data
 * and refresh the token; and mappers for user data, health diary event creation responses and
 * family responses.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.FamilyResponse;
import com.quasatix.dkv.api.entity.HealthDiaryEventCreateResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.new_date.NewAppointmentPresenter;
import com.quasatix.dkv.usecase.create_event.CreateEventUseCase;
import com.quasatix.dkv.usecase.edit_event.PutEventUseCase;
import com.quasatix.dkv.usecase.get_family.FamilyDataUseCase;
import com.quasatix.dkv.usecase.refresh.RefreshTokenUseCase;

import dagger.Provides;

@dagger.Module
public class CreateEventModule {

    /**
     * Nine dependencies are passed to the constructor in exactly the declared order, so a new
     * parameter must be added to the signature, the constructor call and the matching factory
     * together. A fresh presenter is created for each request.
     */
    @Provides
    public NewAppointmentPresenter provideNewAppointmentPresenter(ViewInjector viewInjector, UseCaseInvoker useCaseInvoker, CreateEventUseCase createEventUseCase,
                                                                  RefreshTokenUseCase refreshTokenUseCase,
                                                                  Mapper<UserInfoDataEntity, UserData> userInfoDataEntityUserDataMapper,
                                                                  Mapper<HealthDiaryEventCreateResponse, HealthDiaryEventCreateDataEntity> healthDiaryEventMapper,
                                                                  FamilyDataUseCase familyDataUseCase,
                                                                  Mapper<FamilyResponse, FamilyDataEntity> familyMapper,
                                                                  PutEventUseCase putEventUseCase) {

        return new NewAppointmentPresenter(viewInjector, useCaseInvoker, createEventUseCase,
                refreshTokenUseCase, userInfoDataEntityUserDataMapper, healthDiaryEventMapper,
                familyDataUseCase, familyMapper, putEventUseCase);
    }
}
