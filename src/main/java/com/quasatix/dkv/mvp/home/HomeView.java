package com.quasatix.dkv.mvp.home;

import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * HomeView.java
 * <p>
 * This interface is used to crete a HomeView from MVP architecture. Allows the middle communication between
 * the Activities/Fragments and the Presenter
 */

@ThreadDecoratedView
public interface HomeView {

    /**
     * Called directly on the caller's thread, because DecoratedHomeView does not pass it through
     * ThreadSpec.
     */
    void initUi();
    /**
     * The presenter passes raw fragment ids. This interface does not define what they mean.
     */
    void navigateFromMenuTo(int fragmentId);
    void usernameReceived(String username);
    void userDataValue(UserData userData);
    void goBackToLogin();
    void goBackToSplash();

    @SuppressWarnings("unused")
    void startVideoCall(String serviceId, String encounterID);

    //Push Methods
    void onPushUnRegisterSuccess(UnAndSubscribePushResponse unAndSubscribeResponse);

    void onPushUnRegisterError(String error);

    void onPushRegisterSuccess(UnAndSubscribePushResponse unAndSubscribeResponse);

    void onPushRegisterError(String error);

    //Photo Methods
    void onPhotoReceived(String base64Photo);

    void onPhotoError(String error);

    /**
     * Receives the absolute path of the cached avatar.jpg.
     */
    void onLocalPhoto(String path);

    /**
     * HomePresenter passes an appointment id and an encounter id here.
     */
    void showAppointmentDetail(String serviceId , String actId);

    void updateUiConnectivity(boolean status);

    void openCordovaFragment(String serviceId, String encounterId);

    @SuppressWarnings("unused")
    void showEvisitClose();

    void refreshError(String error);
}
