/*
 * Implements CoachCloseView with every method body left empty. A presenter holding it can call any
 * callback without a null check, and each call simply returns with no effect.
 */
package com.quasatix.dkv.mvp.coach_close;

import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullCoachCloseView implements CoachCloseView {


    @Override
    public void initUi() {

    }

    @Override
    public void updateUiConnectivity(boolean showUi) {

    }

    @Override
    public void navigateTo(int serviceId) {

    }

    @Override
    public void redirectContactForm() {

    }

    @Override
    public void redirectPlayStore() {

    }

    /**
     * The response is discarded and nothing is stored.
     */
    @Override
    public void closeSuccess(CloseCoachResponse response) {

    }

    @Override
    public void closeError(String error) {

    }

    @Override
    public void closeReasonSuccess(CoachReasonsOpenCloseDataEntity openCases) {

    }

    @Override
    public void closeReasonError(String error) {

    }

    @Override
    public void refreshError(String error) {

    }

    @Override
    public void showUserLoggedInfo(UserData userData) {

    }
}
