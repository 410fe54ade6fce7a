/*
 * Tells the graph how to build an OnlineAppointmentsSearchResultsPresenter from a view injector, a
 * use case invoker, the medical chart list use case and its mapper, and the user data mapper.
 */
package com.quasatix.dkv.di.module;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.mvp.onlineappointments.OnlineAppointmentsSearchResultsPresenter;
import com.quasatix.dkv.usecase.get_medial_chart_list.MedicalChartListUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class OnlineAppointmentsSearchResultsModule {

    /**
     * Arguments are forwarded in the order they are declared. With no scope annotation, each
     * request constructs a new presenter.
     */
    @Provides
    public OnlineAppointmentsSearchResultsPresenter provideOnlineAppointmentsSearchResultsPresenter(
            ViewInjector viewInjector,
            UseCaseInvoker useCaseInvoker,
            MedicalChartListUseCase medicalChartListUseCase,
            Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalChartListMapper,
            Mapper<UserInfoDataEntity, UserData> userDataMapper) {

        return new OnlineAppointmentsSearchResultsPresenter(viewInjector,
                useCaseInvoker,
                medicalChartListUseCase,
                medicalChartListMapper,
                userDataMapper);

    }

}
