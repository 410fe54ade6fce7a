/*
 * Wraps another HomeView so that every call except initUi is packed into a Runnable and handed to
 * the ThreadSpec, which decides on which thread and when the wrapped view runs it. Each anonymous
 * Runnable captures the method's final arguments and forwards them unchanged, so the wrapped view
 * gets the same values in the same order of calls, only possibly later and on another thread.
 * Callers such as HomePresenter use only the HomeView interface, so they behave the same whether
 * they hold this wrapper or the plain view.
 */
package com.quasatix.dkv.mvp.home;

import com.quasatix.dkv.api.entity.UnAndSubscribePushResponse;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedHomeView implements HomeView {

    /**
     * Receives every forwarded call; being final, it cannot be swapped after construction.
     */
    public final HomeView undecoratedView;
    /**
     * Runs all calls but initUi, so whatever thread or timing rule it applies holds for every
     * other method here.
     */
    public final ThreadSpec threadSpec;

    @SuppressWarnings("unused")
    public DecoratedHomeView(HomeView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void goBackToLogin() {
        // The call is deferred into a Runnable, so this method may return before the wrapped view
        // has navigated.
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.goBackToLogin();
            }
        });
    }

    @Override
    public void goBackToSplash() {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.goBackToSplash();
            }
        });
    }

    @Override
    public void initUi() {
        // Unlike every other method, this runs directly on the caller's thread without threadSpec,
        // so HomePresenter.onViewAttached sets up the UI on whichever thread attaches the view.
        undecoratedView.initUi();
    }

    @Override
    public void navigateFromMenuTo(final int fragmentId) {
        // fragmentId is final so the anonymous Runnable can capture it; the id reaches the wrapped
        // view unchanged.
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.navigateFromMenuTo(fragmentId);
            }
        });
    }

    @Override
    public void onLocalPhoto(final String path) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onLocalPhoto(path);
            }
        });
    }

    @Override
    public void onPhotoError(final String errorMessage) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onPhotoError(errorMessage);
            }
        });
    }

    @Override
    public void onPhotoReceived(final String photo) {
        // The presenter sends an empty string here when the downloaded photo has no Base64 data.
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onPhotoReceived(photo);
            }
        });
    }

    @Override
    public void onPushRegisterError(final String error) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onPushRegisterError(error);
            }
        });
    }

    @Override
    public void onPushRegisterSuccess(final UnAndSubscribePushResponse onPushRegister) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onPushRegisterSuccess(onPushRegister);
            }
        });
    }

    @Override
    public void onPushUnRegisterError(final String error) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onPushUnRegisterError(error);
            }
        });
    }

    @Override
    public void onPushUnRegisterSuccess(final UnAndSubscribePushResponse onPushUnRegister) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onPushUnRegisterSuccess(onPushUnRegister);
            }
        });
    }

    @Override
    public void openCordovaFragment(final String cordovaId, final String cordovaURI) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.openCordovaFragment(cordovaId, cordovaURI);
            }
        });
    }

    @Override
    public void refreshError(final String error) {
        // The presenter calls this with the fixed text "Token Error" when a token refresh fails.
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.refreshError(error);
            }
        });
    }

    @Override
    public void showAppointmentDetail(final String serviceId, final String actId) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.showAppointmentDetail(serviceId, actId);
            }
        });
    }

    @Override
    public void showEvisitClose() {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.showEvisitClose();
            }
        });
    }

    @Override
    public void startVideoCall(final String serviceId, final String encounterID) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.startVideoCall(serviceId, encounterID);
            }
        });
    }

    @Override
    public void updateUiConnectivity(final boolean isConnected) {
        // The boolean is captured at call time, so a later connectivity change does not alter a
        // call already queued.
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.updateUiConnectivity(isConnected);
            }
        });
    }

    @Override
    public void userDataValue(final UserData user) {
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.userDataValue(user);
            }
        });
    }

    @Override
    public void usernameReceived(final String username) {
        // Receives the full name, which the presenter has already joined with spaces.
        this.threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.usernameReceived(username);
            }
        });
    }
}
