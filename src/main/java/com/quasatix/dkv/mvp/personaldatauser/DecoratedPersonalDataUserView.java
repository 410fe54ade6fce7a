/*
 * Wraps a PersonalDataUserView so its callbacks run through a ThreadSpec. Each method except
 * initUi captures its arguments in a Runnable and hands it to threadSpec.execute. That Runnable
 * then calls the same method on undecoratedView. The wrapper holds no state beyond the two
 * references it is built with.
 */
package com.quasatix.dkv.mvp.personaldatauser;

import com.quasatix.dkv.entity.PhotoDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedPersonalDataUserView implements PersonalDataUserView {
    public final PersonalDataUserView undecoratedView;
    public final ThreadSpec threadSpec;

    public DecoratedPersonalDataUserView(PersonalDataUserView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void getUserPhotoError(final String error) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.getUserPhotoError(error);
            }
        });
    }

    @Override
    public void initUi() {
        // Unlike every other method here, this calls the wrapped view directly on the calling
        // thread, without threadSpec.
        undecoratedView.initUi();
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
    public void navigateTo(final int id) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.navigateTo(id);
            }
        });
    }

    @Override
    public void onPhotoReceived(final PhotoDataEntity photo) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onPhotoReceived(photo);
            }
        });
    }

    @Override
    public void refreshError(final String message) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.refreshError(message);
            }
        });
    }

    @Override
    public void showUser(final UserData userData) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.showUser(userData);
            }
        });
    }

    @Override
    public void updateUIConecitivy(final boolean isConnected) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.updateUIConecitivy(isConnected);
            }
        });
    }
}
