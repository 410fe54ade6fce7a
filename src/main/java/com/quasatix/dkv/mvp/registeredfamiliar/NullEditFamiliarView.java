/*
 * Implements every EditFamiliarView method with an empty body, so calls on it, including those
 * carrying entities, messages, screen numbers or connectivity flags, do nothing and return at
 * once.
 */
package com.quasatix.dkv.mvp.registeredfamiliar;

import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullEditFamiliarView implements EditFamiliarView {
    @Override
    public void initUi() {

    }

    @Override
    public void initializeUI() {

    }

    @Override
    public void updateUIConnectivity(boolean isConnected) {

    }

    /**
     * The result is ignored; nothing keeps a reference to it.
     */
    @Override
    public void onUpdateSuccess(EditFamiliarDataEntity result) {

    }

    @Override
    public void onUpdateError() {

    }

    @Override
    public void onDeleteSuccess(DeleteFamiliarDataEntity result) {

    }

    @Override
    public void onDeleteError(String message) {

    }

    @Override
    public void refreshError(String s) {

    }

    @Override
    public void showFamilyInfo(FamilyDataEntity family) {

    }

    @Override
    public void showUserLoggedInfo(UserData userData) {

    }

    /**
     * The screen value is ignored; no navigation happens.
     */
    @Override
    public void navigateTo(int screen) {

    }

    @Override
    public void showFamilyError() {

    }
}
