/*
 * Implements HealthDiaryEventView with an empty body for every override, so it can stand wherever
 * that view is required. Any event list, user info, event detail, event to add or error passed to
 * it is dropped, and it keeps no state.
 */
package com.quasatix.dkv.mvp.healhdiary;

import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullHealthDiaryEventView implements HealthDiaryEventView {

    @Override
    public void initUi() {

    }

    @Override
    public void navigateTo(int screen) {

    }

    @Override
    public void updateUiConnectivity(boolean isConnected) {

    }

    @Override
    public void onSuccessEventList(HealthDiaryEventListDataEntity event, Boolean isPagination) {

    }

    @Override
    public void onErrorEventList(String errorMessage) {

    }

    @Override
    public void showUserLoggedInfo(UserData userDataEntity) {

    }

    /**
     * Event details sent here are not shown or stored anywhere.
     */
    @Override
    public void sendEventInfo(HealthDiaryEventDataEntity eventDataEntity) {

    }

    @Override
    public void sendEventToAdd(HealthDiaryEventCreateDataEntity healthDiaryEventCreateDataEntity) {

    }

    /**
     * Refresh errors sent to this view have no effect either.
     */
    @Override
    public void refreshError(String errorMessage) {

    }

}
