package com.quasatix.dkv.mvp.home;

import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.entity.UserData;

/**
 * Null-object HomeView: every callback, including navigation, error, photo and push-registration
 * results, is ignored. It can be held wherever a HomeView is required, and calls through it never
 * touch a screen.
 */
public class NullHomeView implements HomeView {
    @Override
    public void usernameReceived(String name) {
        //Do nothing
    }

    @Override
    public void navigateFromMenuTo(int idMenuItem) {
        //Do nothing
    }

    @Override
    public void startVideoCall(String appointmentId, String callStart) {
        //Do nothing
    }

    @Override
    public void openCordovaFragment(String url, String title) {
        //Do nothing
    }

    @Override
    public void initUi() {
        //Do nothing
    }

    @Override
    public void goBackToLogin() {
        //Do nothing
    }

    @Override
    public void goBackToSplash() {
        // Do nothing
    }

    @Override
    public void showAppointmentDetail(String appointmentId, String type) {
        // Do nothing
    }

    /**
     * Connectivity changes are dropped as well; nothing is stored or queued for a later view.
     */
    @Override
    public void updateUiConnectivity(boolean connected) {
//Do nothing
    }

    @Override
    public void onPushRegisterSuccess(UnAndSubscribePushResponse response) {
        //Do nothing
    }

    @Override
    public void onPushUnRegisterSuccess(UnAndSubscribePushResponse response) {
        //Do nothing
    }

    @Override
    public void onPushRegisterError(String errorMessage) {
        //Do nothing
    }

    @Override
    public void onPushUnRegisterError(String errorMessage) {
        //Do nothing
    }

    @Override
    public void userDataValue(UserData userData) {
        //Do nothing
    }

    @Override
    public void onPhotoReceived(String photoUrl) {
        //Do nothing
    }

    @Override
    public void onLocalPhoto(String photoUrl) {
        //Do nothing
    }

    @Override
    public void onPhotoError(String errorMessage) {
        //Do nothing
    }

    @Override
    public void refreshError(String errorMessage) {
        //Do nothing
    }

    @Override
    public void showEvisitClose() {
        //Do nothing
    }
}
