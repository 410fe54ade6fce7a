/*
 * View contract the second opinion presenter drives: form setup, connectivity, query text, user
 * and family info, and the outcome of sending the query.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.api.entity.EmailResponse;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * Class View that shows the second opinion query screen
 */
@ThreadDecoratedView
public interface OnlineAppointmentsSecondOpinionView {

    void navigateTo(int viewID);

    void updateQueryText(String text);

    void initUi();

    void updateUiConnectivity(boolean connected);

    void updateFamilyCustomSelectTextView();

    void updateUserLoggerInfo(UserData mUserData);

    void showFamilyDataFetchingError(String error);

    void showQuerySendFailure(String error);

    void showQuerySendSucceeded(EmailResponse emailResponse);

    void updateFamilyInfo(FamilyDataEntity familyDataEntity);

    /**
     * Called with a fixed message when the token refresh behind a 401 retry fails.
     */
    void refreshError(String error);
}
