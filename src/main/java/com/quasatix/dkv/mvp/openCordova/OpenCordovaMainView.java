/*
 * Callbacks the open-case presenter sends to its screen. The @ThreadDecoratedView annotation ties
 * the interface to the thread-decorated view library, whose decorator in this package dispatches
 * most calls through a ThreadSpec.
 */
package com.quasatix.dkv.mvp.openCordova;

import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface OpenCordovaMainView {

    void showUserLoggedInfo(UserData userInfo);

    void initUi();

    void updateUiConnectivity(boolean isConnected);

    void getOpenList(CoachListOpenCaseDataEntity coachListOpenedCases);

    void getOpenListError(String errorMessage);

    void refreshError(String mError);

    void navigateTo(int componentId, Boolean closeCurrentCordova);
}
