/*
 * Declares the calls a presenter can make on the second main page view. The ThreadDecoratedView
 * annotation pairs it with DecoratedSecondMainView, which forwards these calls through a
 * ThreadSpec.
 */
package com.quasatix.dkv.mvp.second_main_page;

import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface SecondMainView {
    void initUi();
    void navigateTo(int destinationId);
    void updateUiConnectivity(boolean internetAvailable);
    void coachClick();
    void profileClick();
    void refreshError(String title);
    void openExternalApp(String bundle);
    void getOpenList(CoachListOpenCaseDataEntity coach);
    void getOpenListError(String error);
    void openDigitalDoctor();
}
