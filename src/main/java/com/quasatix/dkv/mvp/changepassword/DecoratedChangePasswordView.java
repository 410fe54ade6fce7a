/*
 * Wraps another ChangePasswordView and forwards every call to it. Four of its methods put the call
 * in a Runnable handed to threadSpec.execute, so threadSpec decides on which thread and when the
 * wrapped view receives it. initUi is the exception and calls the wrapped view directly on the
 * caller's thread, finishing before it returns. Its arguments are declared final so the anonymous
 * Runnables can capture them.
 */
package com.quasatix.dkv.mvp.changepassword;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedChangePasswordView implements ChangePasswordView {
    public final ChangePasswordView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedChangePasswordView(ChangePasswordView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void updateUIConecitivy(final boolean status) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.updateUIConecitivy(status);
            }
        });
    }

    @Override
    public void showDialog(final boolean result) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.showDialog(result);
            }
        });
    }

    @Override
    public void navigateTo(final int requestcode) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.navigateTo(requestcode);
            }
        });
    }

    @Override
    public void refreshError(final String error) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.refreshError(error);
            }
        });
    }

    @Override
    public void initUi() {

        undecoratedView.initUi();

    }
}
