/*
 * Implements every VirtualVisitAppointmentView method with an empty body. Any call on it is
 * accepted and has no effect: no UI change, no navigation and no exception, even for null
 * arguments. It fits anywhere a view object is required but nothing should react.
 */
package com.quasatix.dkv.mvp.virtual_visit_appointment;

import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullVirtualVisitAppointmentView implements VirtualVisitAppointmentView {

    /**
     * The entity is never read, so null is harmless here.
     */
    @Override
    public void getOpenList(CoachReasonsOpenCloseDataEntity entity) {

    }

    @Override
    public void getOpenListError(String message) {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void navigateTo(int mainDKVNavSection) {

    }

    @Override
    public void onAppointmentAvailabilityFailed(String error) {

    }

    @Override
    public void onAppointmentAvailabilityRetrieved(AppointmentAvailabilityListDataEntity appointmentAvailabilityListDataEntity) {

    }

    @Override
    public void onLoggedUserInfoSuccess(UserData newUSerData) {

    }

    @Override
    public void onOptionSelected(String option) {

    }

    @Override
    public void refreshError(String message) {

    }

    /**
     * Ignores users, including the null passed on a failed user update.
     */
    @Override
    public void showUser(Object users) {

    }

    @Override
    public void updateUiConnectivity(boolean connected) {

    }
}
