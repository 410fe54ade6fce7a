/*
 * Lists the calls SplashPresenter can make on the splash screen: setup, the version dialog,
 * delivery of loaded error and province data or their failures, routing to home, login,
 * fingerprint or questionnaire, and token refresh results. @ThreadDecoratedView pairs it with
 * DecoratedSplashView.
 */
package com.quasatix.dkv.mvp.splash;

import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface SplashView {
    void initUi();
    void showVersionDialog();
    void checkInitialQuestionary();
    void onErrorListRetrieved(ErrorsDataEntity errors);
    void onErrorListFailed();
    void onProvincesLocalitiesRetrieved(ProvinceLocalitiesDataEntity provinceLocalitiesDataEntity);
    void onProvincesLocalitiesFailed();
    void goHome();
    void showFingerprint();
    void goLogin();
    void goInitialQuestionary();
    void onRefreshSuccess();
    void onRefreshError();
    void goOnboarding();
}
