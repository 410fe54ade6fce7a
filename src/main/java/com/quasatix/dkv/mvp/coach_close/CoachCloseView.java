/*
 * Declares the callbacks CoachClosePresenter drives on the coach-closing screen.
 * @ThreadDecoratedView marks the interface for wrapping by a thread-dispatching decorator such as
 * DecoratedCoachCloseView.
 */
package com.quasatix.dkv.mvp.coach_close;

import com.quasatix.dkv.api.entity.CloseCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface CoachCloseView {

    void initUi();

    /**
     * showUi receives the online flag that the presenter gets in connectivityChanged.
     */
    void updateUiConnectivity(final boolean showUi);

    void navigateTo(int serviceId);

    void redirectPlayStore();

    void redirectContactForm();

    void closeSuccess(final CloseCoachResponse response);

    void closeError(final String error);

    void closeReasonSuccess(final CoachReasonsOpenCloseDataEntity openCases);

    void closeReasonError(final String error);

    void refreshError(final String error);

    void showUserLoggedInfo(final UserData userData);

}
