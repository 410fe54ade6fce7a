/*
 * Implements every FamilyView method with an empty body, so any call on it returns at once and has
 * no effect, whatever its arguments, null included.
 */
package com.quasatix.dkv.mvp.family;

import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;

/**
 * Stands in wherever a FamilyView is required but calls should have no visible effect.
 */
public class NullFamilyView implements FamilyView {
    @Override
    public void initUi() {

    }

    @Override
    public void showFamilyInfo(FamilyDataEntity familyDataEntity) {

    }

    @Override
    public void showUserLoggedInfo(UserData userData) {

    }

    @Override
    public void updateUiConnectivity(boolean hasConnection) {

    }

    @Override
    public void showFamilyError() {

    }

    @Override
    public void navigateTo(int page) {

    }

    @Override
    public void sendFamiliarToAdd(RegisterFamiliarDataEntity familiarDataEntity) {

    }

    @Override
    public void sendFamiliarToEdit(EditFamiliarDataEntity familiarDataEntity) {

    }
}
