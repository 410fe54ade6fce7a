/*
 * Wraps another CreateDocumentView and hands every call except initUi to the given ThreadSpec
 * inside a Runnable that forwards the same arguments to the wrapped view. initUi is forwarded
 * directly on the caller's thread. Arguments are captured as they are, with no copying.
 */
package com.quasatix.dkv.mvp.createdocument;

import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.ArrayList;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedCreateDocumentView implements CreateDocumentView {

    public final CreateDocumentView undecoratedView;
    public final ThreadSpec threadSpec;

    /**
     * Both references are final and set only here; the ThreadSpec decides where each wrapped call
     * runs.
     */
    public DecoratedCreateDocumentView(CreateDocumentView undecoratedCreateDocumentView, ThreadSpec mainThreadSpec) {
        this.undecoratedView = undecoratedCreateDocumentView;
        this.threadSpec = mainThreadSpec;
    }

    @Override
    public void initUi() {
        undecoratedView.initUi();
    }

    @Override
    public void initializeFragment() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.initializeFragment();
            }
        });
    }

    @Override
    public void onFamiliarListSuccess(ArrayList<String> familiarNamesList) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onFamiliarListSuccess(familiarNamesList);
            }
        });
    }

    @Override
    public void onFamiliarListError() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onFamiliarListError();
            }
        });
    }

    @Override
    public void onSubfolderListSuccess(ArrayList<String> subfoldersNames) {
        // As with the familiar list, the reference is captured, not copied.
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onSubfolderListSuccess(subfoldersNames);
            }
        });
    }

    @Override
    public void onSubfolderListError() {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onSubfolderListError();
            }
        });
    }

    @Override
    public void navigateTo(int page) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.navigateTo(page);
            }
        });
    }

    @Override
    public void onDocumentCreatedSuccess(DocumentDataEntity documentDataEntity) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onDocumentCreatedSuccess(documentDataEntity);
            }
        });
    }

    @Override
    public void onDocumentCreatedError(String errorCode) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onDocumentCreatedError(errorCode);
            }
        });
    }

    @Override
    public void refreshError(String errorCode) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.refreshError(errorCode);
            }
        });
    }

    @Override
    public void showUserLoggedInfo(UserData data) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.showUserLoggedInfo(data);
            }
        });
    }

    @Override
    public void updateUiConnectivity(boolean isAvailable) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.updateUiConnectivity(isAvailable);
            }
        });
    }

}
