/*
 * Wraps an EditFamiliarView and forwards each call to it; every method except initUi is packed
 * into a Runnable and handed to the ThreadSpec, which decides where the wrapped view receives it.
 * Arguments are captured by the Runnables and passed unchanged, so the view gets the same entity
 * objects the presenter produced. Both references are assigned once in the constructor.
 */
package com.quasatix.dkv.mvp.registeredfamiliar;

import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedEditFamiliarView implements EditFamiliarView {
    public final EditFamiliarView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedEditFamiliarView(final EditFamiliarView undecoratedView, final ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void initUi() {
        // The only call not routed through threadSpec: the wrapped initUi runs synchronously on
        // the caller's thread, while the similarly named initializeUI below is queued like the
        // rest.
        undecoratedView.initUi();
    }

    @Override
    public void initializeUI() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.initializeUI();
            }
        });
    }

    @Override
    public void navigateTo(final int screen) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                // The screen number is passed through untouched; its meaning is defined by the
                // wrapped view.
                undecoratedView.navigateTo(screen);
            }
        });
    }

    @Override
    public void onDeleteError(final String message) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                // This message has already gone through Utils.convertError in
                // EditFamiliarPresenter.
                undecoratedView.onDeleteError(message);
            }
        });
    }

    @Override
    public void onDeleteSuccess(final DeleteFamiliarDataEntity result) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                // The mapped delete result is captured and delivered as the same object when the
                // Runnable runs.
                undecoratedView.onDeleteSuccess(result);
            }
        });
    }

    @Override
    public void onUpdateError() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                // Carries no details; the presenter calls it for every edit failure.
                undecoratedView.onUpdateError();
            }
        });
    }

    @Override
    public void onUpdateSuccess(final EditFamiliarDataEntity result) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onUpdateSuccess(result);
            }
        });
    }

    @Override
    public void refreshError(final String error) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                // EditFamiliarPresenter passes the fixed text "Token Error" here when a token
                // refresh fails.
                undecoratedView.refreshError(error);
            }
        });
    }

    @Override
    public void showFamilyError() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.showFamilyError();
            }
        });
    }

    @Override
    public void showFamilyInfo(final FamilyDataEntity result) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                // Receives one of the mapped copies made in getFamily; the saved lists come from
                // separate map calls.
                undecoratedView.showFamilyInfo(result);
            }
        });
    }

    @Override
    public void showUserLoggedInfo(final UserData userData) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.showUserLoggedInfo(userData);
            }
        });
    }

    @Override
    public void updateUIConnectivity(final boolean isConnected) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                // The primitive boolean is captured; EditFamiliarPresenter unboxes its Boolean
                // before this call.
                undecoratedView.updateUIConnectivity(isConnected);
            }
        });
    }
}
