/*
 * Wraps a PreparingView so that each navigation call and refreshError is packed into a Runnable
 * and handed to the ThreadSpec, which decides where and when the wrapped view actually receives
 * the call. initUi is the exception: it is forwarded directly on the caller's thread. Both
 * references are set once in the constructor and never replaced.
 */
package com.quasatix.dkv.mvp.preparing;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedPreparingView implements PreparingView {
    public final PreparingView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedPreparingView(final PreparingView undecoratedView, final ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void goBackToLogin() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.goBackToLogin();
            }
        });
    }

    @Override
    public void goInitialQuestionary() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.goInitialQuestionary();
            }
        });
    }

    @Override
    public void goToHome() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.goToHome();
            }
        });
    }

    @Override
    public void initUi() {
        // Not routed through threadSpec, so the wrapped view's initUi runs synchronously on
        // whatever thread calls this method.
        undecoratedView.initUi();
    }

    @Override
    public void refreshError(String message) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                // The message string is captured by the Runnable and passed unchanged when the
                // ThreadSpec runs it.
                undecoratedView.refreshError(message);
            }
        });
    }
}
