/*
 * Wraps a VirtualVisitNewAppointmentView so that each view call except initUi is packed into a
 * Runnable and run through threadSpec.execute. The Runnable then invokes the same method on
 * undecoratedView with the captured arguments. initUi is forwarded directly on the caller's
 * thread. Beyond the two final fields there is no state, so the ThreadSpec chosen at construction
 * decides where confirmation results, errors and navigation reach the real view.
 */
package com.quasatix.dkv.mvp.virtual_visit_appointment;

import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedVirtualVisitNewAppointmentView implements VirtualVisitNewAppointmentView {

    /**
     * The real view that receives every forwarded call; it is fixed at construction.
     */
    public final VirtualVisitNewAppointmentView undecoratedView;

    /**
     * Executes the Runnable built by every method except initUi.
     */
    public final ThreadSpec threadSpec;

    public DecoratedVirtualVisitNewAppointmentView(VirtualVisitNewAppointmentView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    /**
     * Bypasses threadSpec, so this call runs synchronously on whatever thread invokes it.
     */
    @Override
    public void initUi() {
        undecoratedView.initUi();
    }

    @Override
    public void navigateTo(final int mainDKVNavSection) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.navigateTo(mainDKVNavSection);
            }
        });
    }

    @Override
    public void onConfirmAppointmentFailed(final String message) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onConfirmAppointmentFailed(message);
            }
        });
    }

    @Override
    public void onConfirmAppointmentRetrieved(final AppointmentConfirmDataEntity confirmDataEntity) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onConfirmAppointmentRetrieved(confirmDataEntity);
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

    /**
     * The UserData reference is captured as is and reaches the wrapped view unchanged.
     */
    @Override
    public void showUserLoggedInfo(final UserData newUSerData) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.showUserLoggedInfo(newUSerData);
            }
        });
    }

    @Override
    public void updateUiConnectivity(final boolean connected) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.updateUiConnectivity(connected);
            }
        });
    }
}
