/*
 * Declares the callbacks CoachMatronaReasonsPresenter uses to show loaded data, errors and
 * navigation on the Matrona reasons screen. @ThreadDecoratedView marks the interface for wrapping
 * by a thread-dispatching decorator.
 */
package com.quasatix.dkv.mvp.coach_reasons;

import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface CoachMatronaReasonsView {

    void initUi();

    void updateUiConnectivity(final boolean ic_description_24);

    /**
     * Receives ChildGenerator screen ids such as FRAGMENT_COACH_CLOSE from the presenter.
     */
    void navigateTo(int nav_show_home);

    void getOpenList(final CoachReasonsOpenCloseDataEntity openCases);

    void getOpenListError(final String error);

    void refreshError(final String error);

    void showUserLoggedInfo(final UserData userData);

    void createSuccess(CreateCoachResponse response);

    void createError(String message);
}
