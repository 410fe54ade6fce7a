/*
 * Declares the callbacks through which VirtualVisitAppointmentPresenter reports results, errors,
 * navigation and connectivity to the screen. @ThreadDecoratedView marks it for the
 * thread-decorated-view library that supplies ThreadSpec to DecoratedVirtualVisitAppointmentView.
 */
package com.quasatix.dkv.mvp.virtual_visit_appointment;

import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface VirtualVisitAppointmentView {

    void getOpenList(CoachReasonsOpenCloseDataEntity entity);

    void getOpenListError(String message);

    void initUi();

    void navigateTo(int mainDKVNavSection);

    void onAppointmentAvailabilityFailed(final String error);

    void onAppointmentAvailabilityRetrieved(AppointmentAvailabilityListDataEntity appointmentAvailabilityListDataEntity);

    void onLoggedUserInfoSuccess(UserData newUSerData);

    void onOptionSelected(String option);

    void refreshError(String message);

    void showUser(Object users);

    void updateUiConnectivity(boolean connected);

}
