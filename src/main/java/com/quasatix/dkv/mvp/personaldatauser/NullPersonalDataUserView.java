/*
 * Implements every PersonalDataUserView callback as an empty method, so calling any of them on an
 * instance has no effect. It keeps no state.
 */
package com.quasatix.dkv.mvp.personaldatauser;

import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullPersonalDataUserView implements PersonalDataUserView {
    @Override
    public void getUserPhotoError(String error) {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void initializeUi() {

    }

    @Override
    public void navigateTo(int id) {

    }

    @Override
    public void onPhotoReceived(PhotoDataEntity photo) {

    }

    @Override
    public void refreshError(String message) {

    }

    @Override
    public void showUser(UserData userData) {

    }

    @Override
    public void updateUIConecitivy(boolean isConnected) {

    }
}
