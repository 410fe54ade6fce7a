/*
 * Callbacks that EventDetailPresenter drives to show event details, deletion results, errors and
 * connectivity. The @ThreadDecoratedView marker ties it to the thread-decorated-view library, and
 * DecoratedEventDetailView and NullEventDetailView both implement it.
 */
package com.quasatix.dkv.mvp.event_detail;

import com.quasatix.dkv.api.entity.AppointmentDeleteRequest;
import com.quasatix.dkv.entity.AppointmentDataEntity;
import com.quasatix.dkv.entity.DeleteEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * A view which is able to display the detail of an event
 */
@ThreadDecoratedView
public interface EventDetailView {

    /**
     * Initialize your user interface here
     */
    void initUi();

    /**
     * Display an error in your view
     */
    void onError(String message);

    /**
     * Receives the mapped result of a local diary-event delete.
     */
    void onSuccess(DeleteEventDataEntity healthEventDeleteResponse);

    /**
     * The presenter passes the fixed text "Token Error" here when a token refresh fails.
     */
    void refreshError(String s);

    void onLoggedUserInfoSucess(UserData userDataEntity);

    void navigateTo(int position);

    void updateUiConnectivity(boolean connectivityChanged);

    void showEventDetailFromList(HealthDiaryEventDataEntity healthDiaryEventDataEntity);

    /**
     * The presenter calls this only inside its fromDetail branch, so fromDetail arrives as true
     * from there.
     */
    void onSuccessOnline(AppointmentDataEntity data, boolean fromDetail);

    void onErrorOnline(String s);

    /**
     * The request's external id holds the event id; appointmentId comes from the mapped
     * appointment.
     */
    void onRequestForDeleteEventReady(AppointmentDeleteRequest appointmentDeleteRequest, Integer appointmentId);

    void onSuccessDeleteOnline(Boolean healthEventDeleteResponse);

    void onErrorDeleteOnline(String s);

    void onErrorEventList(String s);

}
