/*
 * Implements every OpenCordovaMainView method as an empty body, so any call made through it is
 * silently ignored, including the list, error and navigation callbacks. An instance can be used
 * wherever a view object is required but nothing should react.
 */
package com.quasatix.dkv.mvp.openCordova;

import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullOpenCordovaMainView implements OpenCordovaMainView {

    @Override public void showUserLoggedInfo(UserData userInfo) {
    }

    @Override
    public void initUi() {
    }

    @Override
    public void updateUiConnectivity(boolean isConnected) {

    }

    @Override
    public void getOpenList(CoachListOpenCaseDataEntity coachListOpenedCases) {
    }

    @Override
    public void getOpenListError(String errorMessage) {
    }

    @Override
    public void refreshError(String mError) {
    }

    @Override
    public void navigateTo(int componentId, Boolean closeCurrentCordova) {
    }
}
