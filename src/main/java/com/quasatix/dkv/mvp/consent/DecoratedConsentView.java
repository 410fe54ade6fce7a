/*
 * Wraps another ConsentView and runs goHome, logout, navigateTo, refreshError and showConsent
 * inside Runnables handed to the given ThreadSpec; initUi is the only call forwarded directly on
 * the caller's thread.
 */
package com.quasatix.dkv.mvp.consent;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedConsentView implements ConsentView {

    public final ConsentView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedConsentView(ConsentView undecoratedConsentView,
                                ThreadSpec mainThreadSpec) {
        this.undecoratedView = undecoratedConsentView;
        this.threadSpec = mainThreadSpec;
    }

    @Override
    public void goHome() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.goHome();
            }
        });
    }

    @Override
    public void initUi() {
        undecoratedView.initUi();
    }

    @Override
    public void logout() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.logout();
            }
        });
    }



    @Override
    public void navigateTo(int error) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.navigateTo( error);
            }
        });
    }

    @Override
    public void refreshError(String error) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.refreshError( error);
            }
        });
    }

    @Override
    public void showConsent(String message) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.showConsent( message);
            }
        });
    }



}
