/*
 * Forwards every OpenCordovaMainView callback to a wrapped view. All of them except initUi are
 * wrapped in a Runnable and handed to the ThreadSpec, which decides which thread the wrapped view
 * receives them on. Parameters are declared final so that the anonymous Runnable captures the
 * values as they were at call time.
 */
package com.quasatix.dkv.mvp.openCordova;

import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOpenCordovaMainView implements OpenCordovaMainView {

    /**
     * The view that actually handles each call; this class adds nothing beyond thread dispatch.
     */
    public final OpenCordovaMainView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedOpenCordovaMainView(OpenCordovaMainView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void getOpenList(final CoachListOpenCaseDataEntity entity) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.getOpenList(entity);
            }
        });
    }

    @Override
    public void getOpenListError(final String message) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.getOpenListError(message);
            }
        });
    }

    /**
     * Unlike the other methods, initUi is forwarded directly, so it runs synchronously on the
     * caller's thread rather than through the ThreadSpec.
     */
    @Override
    public void initUi() {
        undecoratedView.initUi();
    }

    @Override
    public void navigateTo(final int componentId, final Boolean shouldClose) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.navigateTo(componentId, shouldClose);
            }
        });
    }

    @Override
    public void refreshError(final String message) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.refreshError(message);
            }
        });
    }

    @Override
    public void showUserLoggedInfo(final UserData userInfo) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.showUserLoggedInfo(userInfo);
            }
        });
    }

    @Override
    public void updateUiConnectivity(final boolean isConnected) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.updateUiConnectivity(isConnected);
            }
        });
    }
}
