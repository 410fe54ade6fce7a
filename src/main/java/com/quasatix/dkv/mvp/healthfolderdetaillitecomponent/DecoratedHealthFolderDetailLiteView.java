/*
 * Wraps a HealthFolderDetailLiteView so that calls from the presenter reach it through a
 * ThreadSpec. Every method except initUi puts its call in a Runnable and hands it to
 * threadSpec.execute, which decides the thread on which the wrapped view runs it. The Runnable
 * captures the arguments and passes them on unchanged. No state is kept besides the two final
 * references.
 */
package com.quasatix.dkv.mvp.healthfolderdetaillitecomponent;

import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import java.util.List;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedHealthFolderDetailLiteView implements HealthFolderDetailLiteView{

    /**
     * The real view that each call is forwarded to; every Runnable dereferences it, so it has to
     * be set before any call arrives.
     */
    public final HealthFolderDetailLiteView undecoratedView;
    /**
     * Runs each forwarded Runnable; all thread switching in this wrapper depends on it.
     */
    public final ThreadSpec threadSpec;

    public DecoratedHealthFolderDetailLiteView(HealthFolderDetailLiteView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void initUi() {
        // Forwarded directly on the caller's thread, unlike every other method here, so it runs on
        // whatever thread the presenter's onViewAttached is called from.
        undecoratedView.initUi();
    }

    @Override
    public void initializeDateSelector() {
        // The pattern repeated below: the call is deferred into a Runnable, so depending on
        // threadSpec it may run after this method has already returned.
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.initializeDateSelector();
            }
        });
    }

    @Override
    public void initializeUi() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.initializeUi();
            }
        });
    }

    @Override
    public void navigateTo(int toolbarTitleId) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.navigateTo(toolbarTitleId);
            }
        });
    }

    @Override
    public void onEndOfFilesReached() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onEndOfFilesReached();
            }
        });
    }

    @Override
    public void onErrorDocumentList(String error) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onErrorDocumentList(error);
            }
        });
    }

    @Override
    public void onSuccessDocumentList(UserDocumentListDataEntity userFilesList, boolean isPagination) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                // userFilesList and isPagination are effectively final parameters, which lets the
                // anonymous Runnable capture them for the later call.
                undecoratedView.onSuccessDocumentList(userFilesList, isPagination);
            }
        });
    }

    @Override
    public void onUserDataNotExist() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onUserDataNotExist();
            }
        });
    }

    @Override
    public void sendFamiliarList(List<RegisteredFamiliarDataEntity> registeredFamiliarDataEntity) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.sendFamiliarList(registeredFamiliarDataEntity);
            }
        });
    }

    @Override
    public void sendToolbarTitle(String title) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.sendToolbarTitle(title);
            }
        });
    }

    @Override
    public void showUserLoggedInfo(UserData userData) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.showUserLoggedInfo(userData);
            }
        });
    }
}
