/*
 * View contract for the online appointments screen, covering navigation, toolbar state,
 * connectivity and user info. It also pairs success and error callbacks for signing, family
 * signing, coach availability and audit sending.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * Class View Your online appointments
 */
@ThreadDecoratedView
public interface OnlineAppointmentsView {

    void navigateTo(int viewID);

    void onOptionSelected(Boolean visibleLeftToolBar, Boolean toolbar);

    void initUi();

    /**
     * Unlike the other views here, connectivity arrives as a boxed Boolean, so a null value can
     * reach the implementation.
     */
    void updateUiConnectivity(Boolean connected);

    void updateUserLoggerInfo(UserData mUserData);

    void signMediktor(MediktorResponse mediktorResponse);

    void signMediktorError(String error);

    void signFamilyMediktor(MediktorResponse mediktorResponse);

    void signFamilyMediktorError(String error);

    void coachAvailable(AvailableCoachResponse availableCoachResponse);

    void coachError(String error);

    void onAuditSendSuccess(AuditResponse auditResponse);

    /**
     * The only failure callback in this view that carries no error text.
     */
    void onAuditSendFailed();

    void refreshError(String error);

}
