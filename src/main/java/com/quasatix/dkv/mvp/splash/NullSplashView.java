/*
 * Implements SplashView with empty bodies for all of its methods. Navigation, dialog and data
 * callbacks sent to it are discarded without error, and the caller needs no null check. Arguments,
 * including null entities, are never read.
 */
package com.quasatix.dkv.mvp.splash;

import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;

@SuppressWarnings(value = "unchecked")
public class NullSplashView implements SplashView {

    /**
     * Because every body returns at once, a routing call made on this view, such as goHome or
     * goLogin, leads nowhere.
     */
    @Override
    public void checkInitialQuestionary() {

    }

    @Override
    public void goHome() {

    }

    @Override
    public void goInitialQuestionary() {

    }

    @Override
    public void goLogin() {

    }

    @Override
    public void goOnboarding() {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void onErrorListFailed() {

    }

    @Override
    public void onErrorListRetrieved(ErrorsDataEntity errors) {

    }

    @Override
    public void onProvincesLocalitiesFailed() {

    }

    @Override
    public void onProvincesLocalitiesRetrieved(ProvinceLocalitiesDataEntity provinceLocalitiesDataEntity) {

    }

    @Override
    public void onRefreshError() {

    }

    @Override
    public void onRefreshSuccess() {

    }

    @Override
    public void showFingerprint() {

    }

    @Override
    public void showVersionDialog() {

    }
}
