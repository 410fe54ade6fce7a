/*
 * Screen callbacks made by PersonalDataUserPresenter. @ThreadDecoratedView marks the interface for
 * the library whose ThreadSpec wrapping DecoratedPersonalDataUserView shows, and
 * NullPersonalDataUserView gives it a do-nothing form.
 */
package com.quasatix.dkv.mvp.personaldatauser;

import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface PersonalDataUserView {
    void showUser(UserData userData);
    void getUserPhotoError(String error);
    void navigateTo(int id);
    void onPhotoReceived(PhotoDataEntity photo);
    void updateUIConecitivy(boolean isConnected);
    void initUi();
    void initializeUi();
    void refreshError(String message);
}
