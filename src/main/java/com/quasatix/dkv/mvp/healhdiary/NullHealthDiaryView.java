/*
 * A HealthDiaryView whose three callbacks have empty bodies, so it can stand wherever that view
 * type is required.
 */
package com.quasatix.dkv.mvp.healhdiary;

public class NullHealthDiaryView implements HealthDiaryView {

    @Override
    public void initUi() {

    }

    @Override
    public void navigateTo(int screen) {

    }

    @Override
    public void updateUiConnectivity(boolean isConnected) {

    }
}
