/*
 * View contract the search results presenter drives: screen setup, connectivity, list refresh,
 * user info, the doctor list result or failure, and navigation.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * Class View that shows Doctors & hospitals screen options
 */
@ThreadDecoratedView
public interface OnlineAppointmentsSearchResultsView {

    void navigateTo(int viewID);

    /**
     * The second argument carries either a list position or a fragment constant, depending on the
     * caller.
     */
    void navigateTo(int viewID, int options);

    void onOptionSelected(int options, int position, boolean isVirtual);

    void onOptionSelected(int options, int position);

    void initUi();

    void updateUiConnectivity(boolean connected);

    void updateRecyclerView();

    void showUserLoggedInfo(UserData loggedUserInfo);

    void onMedicalChartListRetrieved(MedicalChartListDataEntity medicalChartListResponse);

    void onMedicalChartListFailed(String error);

}
