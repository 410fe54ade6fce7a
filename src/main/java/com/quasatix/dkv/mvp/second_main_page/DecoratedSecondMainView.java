/*
 * Wraps a SecondMainView so that calls reach it through a ThreadSpec. Each method except initUi
 * puts the call and its arguments in a Runnable and passes it to threadSpec.execute. The
 * ThreadSpec, not the caller, therefore decides on which thread and when the real view method
 * runs. initUi is the one call forwarded directly on the calling thread. Both fields are set once
 * in the constructor and are shared by every forwarded call.
 */
package com.quasatix.dkv.mvp.second_main_page;

import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

@SuppressWarnings(value = "unchecked")
public class DecoratedSecondMainView implements SecondMainView {
    /**
     * Receives every forwarded call and must be non-null, because each Runnable dereferences it
     * when it runs.
     */
    public final SecondMainView undecoratedView;
    /**
     * Decides where and when each Runnable runs, so a forwarding method may return before the view
     * method has executed.
     */
    public final ThreadSpec threadSpec;

    public DecoratedSecondMainView(SecondMainView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void coachClick() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.coachClick();
            }
        });
    }


    @Override
    public void getOpenList(CoachListOpenCaseDataEntity coach) {
        // The Runnable captures the coach reference, so the view gets the same object the
        // presenter passed and sees its state as it is when the Runnable runs.
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.getOpenList(coach);
            }
        });
    }

    @Override
    public void getOpenListError(String error) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.getOpenListError(error);
            }
        });
    }

    @Override
    public void initUi() {
        // Bypasses threadSpec and runs synchronously on the caller's thread, so the view is set up
        // before this call returns.
        undecoratedView.initUi();
    }

    @Override
    public void navigateTo(int destinationId) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.navigateTo(destinationId);
            }
        });
    }



    @Override
    public void openDigitalDoctor() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.openDigitalDoctor();
            }
        });
    }

    @Override
    public void openExternalApp(String bundle) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.openExternalApp(bundle);
            }
        });
    }

    @Override
    public void profileClick() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.profileClick();
            }
        });
    }

    @Override public void refreshError(final String title) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.refreshError(title);
            }
        });
    }

    @Override
    public void updateUiConnectivity(final boolean internetAvailable) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.updateUiConnectivity(internetAvailable);
            }
        });
    }
}
