/*
 * Implements all ten LoginView callbacks as empty bodies that ignore their arguments, so a caller
 * holding this object can invoke the login view contract with no effect and no change of state.
 */
package com.quasatix.dkv.mvp.login;

import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;

public class NullLoginView implements LoginView {
    @Override
    public void initUi() {
        //Do nothing
    }

    @Override
    public void goFingerprintPermission() {
        //Do nothing
    }

    /**
     * If loginAction reaches this view, neither of its branches navigates anywhere.
     */
    @Override
    public void goToHome() {
        //Do nothing
    }

    @Override
    public void onErrorListRetrieved(ErrorsDataEntity errorsEntity) {
        //Do nothing
    }

    @Override
    public void onErrorListFailed() {
        //Do nothing
    }

    @Override
    public void onProvincesLocalitiesRetrieved(ProvinceLocalitiesDataEntity provincesLocalitiesEntity) {
        //Do nothing
    }

    @Override
    public void onProvincesLocalitiesFailed() {
        //Do nothing
    }

    @Override
    public void onPushRegisterSuccess(UnAndSubscribePushResponse message) {
        //Do nothing
    }

    @Override
    public void onPushRegisterError(String message) {
        //Do nothing
    }

    /**
     * The "Token Error" message LoginPresenter sends on a failed refresh is dropped here, like
     * every other argument.
     */
    @Override
    public void refreshError(String message) {
        //Do nothing
    }
}
