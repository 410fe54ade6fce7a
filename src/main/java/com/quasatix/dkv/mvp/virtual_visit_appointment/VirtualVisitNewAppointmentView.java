/*
 * Declares the callbacks VirtualVisitNewAppointmentPresenter uses to report confirmation results
 * and errors, user data, token errors, navigation and connectivity. Both
 * DecoratedVirtualVisitNewAppointmentView and NullVirtualVisitNewAppointmentView implement it.
 */
package com.quasatix.dkv.mvp.virtual_visit_appointment;

import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface VirtualVisitNewAppointmentView {

    void initUi();

    void navigateTo(int mainDKVNavSection);

    void onConfirmAppointmentFailed(String message);

    void onConfirmAppointmentRetrieved(AppointmentConfirmDataEntity confirmDataEntity);

    void refreshError(String message);

    void showUserLoggedInfo(UserData loggedInfo);

    void updateUiConnectivity(boolean connected);

}
