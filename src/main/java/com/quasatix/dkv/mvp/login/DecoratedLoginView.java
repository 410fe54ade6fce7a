/*
 * Wraps a LoginView so that every callback except initUi is packaged as a lambda and passed to
 * threadSpec.execute, and that lambda calls the same method with the same arguments on the wrapped
 * view. The wrapper adds no state or checks of its own, the lambdas capture the arguments as
 * given, and only initUi runs straight through on the caller's thread.
 */
package com.quasatix.dkv.mvp.login;

import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.entity.ErrorsDataEntity;
import com.quasatix.dkv.entity.ProvinceLocalitiesDataEntity;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedLoginView implements LoginView {

    /**
     * Receives every forwarded call; it is final and set once in the constructor, so all output
     * from this wrapper goes to this one view.
     */
    public final LoginView undecoratedView;
    /**
     * Decides where and when each wrapped callback runs; every method below relies on it except
     * initUi.
     */
    public final ThreadSpec threadSpec;

    public DecoratedLoginView(LoginView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void initUi() {
        // Called directly rather than through threadSpec, so initUi runs on the caller's thread
        // and has finished when this method returns.
        undecoratedView.initUi();
    }

    @Override
    public void goFingerprintPermission() {
        threadSpec.execute(() -> {
            undecoratedView.goFingerprintPermission();
        });
    }

    @Override
    public void goToHome() {
        threadSpec.execute(() -> {
            undecoratedView.goToHome();
        });
    }

    @Override
    public void onErrorListRetrieved(final ErrorsDataEntity errorList) {
        threadSpec.execute(() -> {
            undecoratedView.onErrorListRetrieved(errorList);
        });
    }

    @Override
    public void onErrorListFailed() {
        threadSpec.execute(() -> {
            undecoratedView.onErrorListFailed();
        });
    }

    @Override
    public void onProvincesLocalitiesRetrieved(ProvinceLocalitiesDataEntity provincesLocalitiesEntity) {
        threadSpec.execute(() -> {
            undecoratedView.onProvincesLocalitiesRetrieved(provincesLocalitiesEntity);
        });
    }

    @Override
    public void onProvincesLocalitiesFailed() {
        threadSpec.execute(() -> {
            undecoratedView.onProvincesLocalitiesFailed();
        });
    }

    @Override
    public void onPushRegisterSuccess(UnAndSubscribePushResponse message) {
        threadSpec.execute(() -> {
            undecoratedView.onPushRegisterSuccess(message);
        });
    }

    @Override
    public void onPushRegisterError(String message) {
        threadSpec.execute(() -> {
            undecoratedView.onPushRegisterError(message);
        });
    }

    @Override
    public void refreshError(String message) {
        threadSpec.execute(() -> {
            undecoratedView.refreshError(message);
        });
    }

}
