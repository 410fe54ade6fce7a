package com.quasatix.dkv.mvp.onlineappointments;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * Class View that shows the second opinion summary screen
 */
@ThreadDecoratedView
public interface OnlineAppointmentsSecondOpinionSummaryView {

    /**
     * The summary presenter only ever sends 2001 here.
     */
    void navigateTo(int viewID);

    void initUi();

    void updateUiConnectivity(boolean connected);

}
