/*
 * Declares the ten callbacks a login screen receives. DecoratedLoginView and NullLoginView both
 * implement it, and LoginPresenter reaches it through getView().
 */
package com.quasatix.dkv.mvp.login;

import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface LoginView {

    void initUi();

    void goFingerprintPermission();

    void goToHome();

    void onErrorListRetrieved(ErrorsDataEntity errorsEntity);

    void onErrorListFailed();

    void onProvincesLocalitiesRetrieved(ProvinceLocalitiesDataEntity provincesLocalitiesEntity);

    void onProvincesLocalitiesFailed();

    void onPushRegisterSuccess(UnAndSubscribePushResponse message);

    void onPushRegisterError(String message);

    /**
     * LoginPresenter passes the fixed text "Token Error" here when a token refresh fails.
     */
    void refreshError(String message);

}
