/*
 * Wraps a PersonalDataEditView so that each callback except initUi becomes a Runnable run through
 * the ThreadSpec. The ThreadSpec therefore controls which thread the wrapped view sees user data,
 * photo results, errors and navigation requests on. initUi alone is forwarded directly on the
 * caller's thread.
 */
package com.quasatix.dkv.mvp.personaldataedit;

import android.graphics.Bitmap;

import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedPersonalDataEditView implements PersonalDataEditView {

    public final PersonalDataEditView undecoratedView;
    public final ThreadSpec threadSpec;

    /**
     * The ThreadSpec arrives as uiSpec and is stored as threadSpec; every dispatching method below
     * uses it.
     */
    public DecoratedPersonalDataEditView(PersonalDataEditView undecoratedView,
        ThreadSpec uiSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = uiSpec;
    }

    @Override
    public void showUser(final UserData user) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.showUser(user);
            }
        });
    }

    @Override
    public void goBack() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.goBack();
            }
        });
    }

    @Override
    public void updateUIConecitivy(final boolean isConnected) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.updateUIConecitivy(isConnected);
            }
        });
    }

    /**
     * Not dispatched: the wrapped view's initUi runs immediately on whichever thread calls this
     * method.
     */
    @Override
    public void initUi() {
        undecoratedView.initUi();
    }

    /**
     * Each error callback passes its message string through unchanged, so any conversion has to
     * happen before it reaches this class.
     */
    @Override
    public void refreshError(final String errorMessage) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.refreshError(errorMessage);
            }
        });
    }

    @Override
    public void onUpdateError(final String errorMessage) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onUpdateError(errorMessage);
            }
        });
    }

    @Override
    public void onPhotoReceived(final PhotoDataEntity photoData) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onPhotoReceived(photoData);
            }
        });
    }

    /**
     * Only the array reference is captured, so if the caller changes the array before the Runnable
     * runs, the wrapped view sees the changed bytes.
     */
    @Override
    public void onNewImageSet(final byte[] photoNewData) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onNewImageSet(photoNewData);
            }
        });
    }

    @Override
    public void onPhotoChange() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onPhotoChange();
            }
        });
    }

    @Override
    public void getUserPhotoError(final String errorMessage) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.getUserPhotoError(errorMessage);
            }
        });
    }

    @Override
    public void onPhotoError(final String error) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onPhotoError(error);
            }
        });
    }

    /**
     * Only the component id is forwarded; unlike the open-case view, there is no close flag.
     */
    @Override
    public void navigateTo(final int componentId) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.navigateTo(componentId);
            }
        });
    }

    /**
     * The Bitmap is likewise passed to the deferred Runnable by reference rather than copied here.
     */
    @Override
    public void onSaveImage(final Bitmap newImageTosave) {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onSaveImage(newImageTosave);
            }
        });
    }

    @Override
    public void onUpdateImage() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onUpdateImage();
            }
        });
    }

    /**
     * Carries no argument, so this call gives the wrapped view no detail about the failure.
     */
    @Override
    public void onNewImageError() {
        threadSpec.execute(new Runnable() {
            @Override public void run() {
                undecoratedView.onNewImageError();
            }
        });
    }
}
