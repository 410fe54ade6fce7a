/*
 * Implements each VirtualVisitNewAppointmentView method with an empty body, so every call,
 * including one with null arguments, returns without effect.
 */
package com.quasatix.dkv.mvp.virtual_visit_appointment;

import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullVirtualVisitNewAppointmentView implements VirtualVisitNewAppointmentView {

    @Override
    public void initUi() {

    }

    @Override
    public void navigateTo(int mainDKVNavSection) {

    }

    @Override
    public void onConfirmAppointmentFailed(String message) {

    }

    /**
     * The confirmation result is discarded unread.
     */
    @Override
    public void onConfirmAppointmentRetrieved(AppointmentConfirmDataEntity confirmDataEntity) {

    }

    @Override
    public void refreshError(String message) {

    }

    @Override
    public void showUserLoggedInfo(UserData loggedInfo) {

    }

    @Override
    public void updateUiConnectivity(boolean connected) {

    }
}
