/*
 * Presenter for a results screen that lists doctors fetched through a medical chart use case. It
 * turns view events into use-case runs or navigation, and every result goes back through the
 * attached view. getDoctors configures the shared medicalChartListUseCase and runs it on the
 * injected invoker, then hands the view either the mapped list or a converted error message. Each
 * navigation method asks the view to switch fragment and then reports a numeric option code.
 * getLoggedUserInfo loads the stored user through a database task and maps it before display.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import android.app.Activity;
import android.content.Context;

import com.ml.architecture.mvp.mapper.Mapper;
import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.ml.architecture.mvp.usecase.UseCaseExecution;
import com.ml.architecture.mvp.usecase.UseCaseInvoker;
import com.quasatix.dkv.api.entity.MedicalChartListResponse;
import com.quasatix.dkv.bbdd.tasks.GetUserDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserInfoDataEntity;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.generator.ChildGenerator;
import com.quasatix.dkv.usecase.get_medial_chart_list.MedicalChartListError;
import com.quasatix.dkv.usecase.get_medial_chart_list.MedicalChartListUseCase;

/**
 * Presenter view to OnlineAppointmentsSearchResultsView
 */
public class OnlineAppointmentsSearchResultsPresenter extends Presenter<OnlineAppointmentsSearchResultsView> {

//--------------------------------------------------------------------------
// ATTRIBUTES
//--------------------------------------------------------------------------

    public final UseCaseInvoker useCaseInvoker;
    /**
     * One instance is reused for every getDoctors call, so its request parameters are always those
     * of the latest call.
     */
    public final MedicalChartListUseCase medicalChartListUseCase;
    public final Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalChartListMapper;
    public final Mapper<UserInfoDataEntity, UserData> mMapperUserData;

//--------------------------------------------------------------------------
// CONSTRUCTOR
//--------------------------------------------------------------------------

    public OnlineAppointmentsSearchResultsPresenter(ViewInjector viewInjector,
                                                    UseCaseInvoker useCaseInvoker,
                                                    MedicalChartListUseCase medicalChartListUseCase,
                                                    Mapper<MedicalChartListResponse, MedicalChartListDataEntity> medicalChartListMapper,
                                                    Mapper<UserInfoDataEntity, UserData> mMapperUserData) {
        // Passing the view interface class lets the base presenter resolve the view that getView
        // returns.
        super(viewInjector, OnlineAppointmentsSearchResultsView.class);
        this.useCaseInvoker = useCaseInvoker;
        this.medicalChartListUseCase = medicalChartListUseCase;
        this.medicalChartListMapper = medicalChartListMapper;
        this.mMapperUserData = mMapperUserData;
    }

//--------------------------------------------------------------------------
// OVERRIDE METHODS
//--------------------------------------------------------------------------

    @Override
    public void onViewAttached() {
        getView().initUi();
    }

//--------------------------------------------------------------------------
// PUBLIC METHODS
//--------------------------------------------------------------------------

    public void connectivityChanged(Boolean connected) {
        // A null Boolean fails on unboxing here, because the view method takes a primitive
        // boolean.
        getView().updateUiConnectivity(connected);
    }

    public void getDoctors(Activity activity,OnlineAppointmentInfo config){
        // Parameters are set on the shared use case before it is executed, so each run uses this
        // activity and config.
        medicalChartListUseCase.setRequestParams(activity, config);
        // On success the raw response is mapped to a MedicalChartListDataEntity before it reaches
        // the view. Only a MedicalChartListError is routed to onMedicalChartListFailed, with its
        // message passed through Utils.convertError.
        new UseCaseExecution<>(medicalChartListUseCase)
                .result(medicalChartListResponse -> getView().onMedicalChartListRetrieved(medicalChartListMapper.map(medicalChartListResponse)))
                .error(MedicalChartListError.class, (MedicalChartListError medicalChartListError) -> getView().onMedicalChartListFailed(Utils.convertError(medicalChartListError.getMessage())))
                .execute(useCaseInvoker);
    }

    public void updateRecyclerView(){
        getView().updateRecyclerView();
    }

    public void navigateToVirtualAppointment(int selectedPosition) {
        // Here the second navigateTo argument is the selected list position, whereas
        // navigateToNewAppointmentMyDiary passes a fragment constant in the same slot.
        getView().navigateTo(ChildGenerator.FRAGMENT_VIRTUAL_VISIT_APPOINTMENT, selectedPosition);
        // The option code 2040 is sent with a fixed position of 0, not the selected one.
        getView().onOptionSelected(2040, 0);
    }

    public void getLoggedUserInfo(Context context) {
        // The callback receives the stored user entity and shows it only after mapping it to
        // UserData.
        new GetUserDataEntity(
                userLoggedEntity-> getView().showUserLoggedInfo(mMapperUserData.map(userLoggedEntity))
        ).execute(context);
    }

    public void navigateToNewAppointmentMyDiary(int selectedPosition){
        // 2021 opens with this results screen as its parent, then gets the selected position.
        getView().navigateTo(ChildGenerator.FRAGMENT_EVENT_CREATE, ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_SEARCH_RESULTS);
        getView().onOptionSelected(2021, selectedPosition);
    }

    public void navigateToAppointmentConfiguratorView(int selectedPosition, boolean isPresential) {
        // The one-argument navigateTo is used here, so the position and the isPresential flag
        // travel only through the three-argument onOptionSelected with code 2034.
        getView().navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS_CONFIGURATOR);
        getView().onOptionSelected(2034, selectedPosition, isPresential);
    }

}
