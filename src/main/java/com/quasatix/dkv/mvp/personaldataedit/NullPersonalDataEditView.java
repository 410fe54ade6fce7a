/*
 * Gives every PersonalDataEditView method an empty body, so user data, photo results, errors and
 * navigation requests sent to it are dropped without effect. It can fill the view slot when no
 * screen should react.
 */
package com.quasatix.dkv.mvp.personaldataedit;

import android.graphics.Bitmap;

import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullPersonalDataEditView implements PersonalDataEditView {

    @Override
    public void showUser(UserData user) {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void updateUIConecitivy(boolean isConnected) {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void refreshError(String errorMessage) {

    }

    @Override
    public void onUpdateError(String errorMessage) {

    }

    @Override
    public void onPhotoReceived(PhotoDataEntity photoDataEntity) {

    }

    @Override
    public void onNewImageSet(byte[] newImageData) {

    }

    @Override
    public void onPhotoChange() {

    }

    @Override
    public void getUserPhotoError(String errorMessage) {

    }

    @Override
    public void navigateTo(int componentId) {

    }

    /**
     * The bitmap here and the byte array in onNewImageSet are ignored; no reference to either is
     * kept.
     */
    @Override
    public void onSaveImage(Bitmap newImageTosave) {

    }

    @Override
    public void onUpdateImage() {

    }

    @Override
    public void onNewImageError() {

    }

    @Override
    public void onPhotoError(String error) {

    }
}
