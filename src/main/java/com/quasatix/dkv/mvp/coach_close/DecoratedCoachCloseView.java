/*
 * Wraps a CoachCloseView so that every callback except initUi is packaged in a Runnable and handed
 * to a ThreadSpec, which decides where it runs. initUi goes straight to the wrapped view on the
 * calling thread. Each method forwards its arguments unchanged to undecoratedView, so presenter
 * callbacks coming from use-case results reach the real view only through the ThreadSpec.
 */
package com.quasatix.dkv.mvp.coach_close;

import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedCoachCloseView implements CoachCloseView {

    /**
     * The real view that every forwarded call ends up on.
     */
    public final CoachCloseView undecoratedView;
    /**
     * Runs each wrapped call. The thread and timing are up to the ThreadSpec implementation passed
     * in.
     */
    public final ThreadSpec threadSpec;

    public DecoratedCoachCloseView(final CoachCloseView undecoratedView,
                                   final ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    /**
     * Called directly rather than through threadSpec, so it runs synchronously on whatever thread
     * calls it.
     */
    @Override public void initUi() {
        undecoratedView.initUi();
    }

    /**
     * showUi is not declared final but can be captured by the anonymous Runnable because it is
     * effectively final.
     */
    @Override public void updateUiConnectivity(boolean showUi){
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.updateUiConnectivity(showUi);
            }
        });
    }

    /**
     * Despite its name, serviceId carries screen ids such as ChildGenerator.FRAGMENT_MAIN from the
     * presenter.
     */
    @Override public void navigateTo(int serviceId){
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.navigateTo(serviceId);
            }
        });
    }

    @Override public void redirectPlayStore(){
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.redirectPlayStore();
            }
        });
    }

    @Override
    public void redirectContactForm() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.redirectContactForm();
            }
        });
    }

    @Override public void closeSuccess(final CloseCoachResponse response){
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.closeSuccess(response);
            }
        });
    }

    @Override public void closeError(final String error){
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.closeError(error);
            }
        });
    }

    @Override public void closeReasonSuccess(final CoachReasonsOpenCloseDataEntity openCases){
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.closeReasonSuccess(openCases);
            }
        });
    }

    @Override public void closeReasonError(final String error){
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.closeReasonError(error);
            }
        });
    }

    @Override
    public void refreshError(final String error) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.refreshError(error);
            }
        });
    }

    @Override public void showUserLoggedInfo(final UserData userData) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.showUserLoggedInfo(userData);
            }
        });
    }
}
