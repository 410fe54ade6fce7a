/*
 * Wraps a VirtualVisitAppointmentView so that calls made on it pass through a ThreadSpec before
 * they reach the wrapped view. Every method except initUi captures its arguments in a Runnable and
 * hands it to threadSpec.execute. That Runnable then calls the same method, with the same
 * arguments, on undecoratedView. initUi is forwarded directly instead, on whatever thread calls
 * it. The wrapper keeps no state beyond its two final fields, so the ThreadSpec given to the
 * constructor alone decides where each view call runs.
 */
package com.quasatix.dkv.mvp.virtual_visit_appointment;

import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedVirtualVisitAppointmentView implements VirtualVisitAppointmentView {

    /**
     * The real view that every forwarded call ends at. It is set once in the constructor and never
     * replaced.
     */
    public final VirtualVisitAppointmentView undecoratedView;

    /**
     * Runs the Runnable built by each forwarding method; every method but initUi depends on it.
     */
    public final ThreadSpec threadSpec;

    public DecoratedVirtualVisitAppointmentView(VirtualVisitAppointmentView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    /**
     * The parameter is final so the anonymous Runnable can capture it, and the wrapped view
     * receives that same entity reference.
     */
    @Override
    public void getOpenList(final CoachReasonsOpenCloseDataEntity entity) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.getOpenList(entity);
            }
        });
    }

    @Override
    public void getOpenListError(final String message) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.getOpenListError(message);
            }
        });
    }

    /**
     * Not routed through threadSpec, so this call runs synchronously on the caller's thread,
     * unlike every other method here.
     */
    @Override
    public void initUi() {
        undecoratedView.initUi();
    }

    /**
     * The section number is passed through unchanged.
     */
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
    public void onAppointmentAvailabilityFailed(final String error) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onAppointmentAvailabilityFailed(error);
            }
        });
    }

    @Override
    public void onAppointmentAvailabilityRetrieved(final AppointmentAvailabilityListDataEntity appointmentAvailabilityListDataEntity) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onAppointmentAvailabilityRetrieved(appointmentAvailabilityListDataEntity);
            }
        });
    }

    @Override
    public void onLoggedUserInfoSuccess(final UserData newUSerData) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onLoggedUserInfoSuccess(newUSerData);
            }
        });
    }

    @Override
    public void onOptionSelected(final String option) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.onOptionSelected(option);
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
     * users may be null, because the presenter's update-failure path calls showUser(null). The
     * wrapper forwards that null as is.
     */
    @Override
    public void showUser(final Object users) {
        threadSpec.execute(new Runnable() {
            @Override
            public void run() {
                undecoratedView.showUser(users);
            }
        });
    }

    /**
     * The boolean is captured by value when the Runnable is built, so the view sees the state from
     * the moment of the call.
     */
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
