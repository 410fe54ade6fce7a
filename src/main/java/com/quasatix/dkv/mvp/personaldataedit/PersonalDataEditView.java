/*
 * Callbacks the edit presenter makes on its screen. @ThreadDecoratedView marks the interface for
 * the threaddecoratedview library, whose ThreadSpec wrapping is shown in
 * DecoratedPersonalDataUserView.
 */
package com.quasatix.dkv.mvp.personaldataedit;

import android.graphics.Bitmap;

import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface PersonalDataEditView {

    void showUser(UserData userData);
    void navigateTo(int id);
    /**
     * Receives the bitmap decoded from a photo string that was uploaded successfully.
     */
    void onSaveImage(Bitmap imgUri);
    void onNewImageSet(byte[] image);
    void onNewImageError();
    void onUpdateError(String error);
    void onPhotoError(String error);
    void getUserPhotoError(String error);
    void onPhotoChange();
    void onPhotoReceived(PhotoDataEntity photo);
    void onUpdateImage();
    void goBack();
    void initUi();
    void updateUIConecitivy(boolean isConnected);
    void refreshError(String message);
}
