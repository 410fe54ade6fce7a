/*
 * Implements every EventDetailView method with an empty body, so any call on it returns at once
 * with no effect and its arguments are ignored.
 */
package com.quasatix.dkv.mvp.event_detail;

import com.quasatix.dkv.api.entity.AppointmentDeleteRequest;
import com.quasatix.dkv.entity.AppointmentDataEntity;
import com.quasatix.dkv.entity.DeleteEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullEventDetailView implements EventDetailView {

    /**
     * initUi does nothing here, so onViewAttached has no visible effect while this is the
     * presenter's view.
     */
    @Override
    public void initUi() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onSuccess(DeleteEventDataEntity healthEventDeleteResponse) {

    }

    @Override
    public void refreshError(String s) {

    }

    @Override
    public void onLoggedUserInfoSucess(UserData userData) {

    }

    @Override
    public void navigateTo(int position) {

    }

    @Override
    public void updateUiConnectivity(boolean connectivityChanged) {

    }

    @Override
    public void showEventDetailFromList(HealthDiaryEventDataEntity healthDiaryEventDataEntity) {

    }

    @Override
    public void onSuccessOnline(AppointmentDataEntity data, boolean fromDetail) {

    }

    @Override
    public void onErrorOnline(String s) {

    }

    /**
     * A ready delete request delivered here is dropped, so no online delete follows from it.
     */
    @Override
    public void onRequestForDeleteEventReady(AppointmentDeleteRequest appointmentDeleteRequest, Integer appointmentId) {

    }

    /**
     * Success and error callbacks alike are swallowed, so no result or message reaches the user
     * through this view.
     */
    @Override
    public void onSuccessDeleteOnline(Boolean healthEventDeleteResponse) {

    }

    @Override
    public void onErrorDeleteOnline(String s) {

    }

    @Override
    public void onErrorEventList(String s) {

    }
}
