/*
 * Callback contract between HistoricalPresenter and the history screen: the presenter calls these
 * methods to pass results, errors, connectivity changes and navigation or external-app requests.
 */
package com.quasatix.dkv.mvp.healhdiary;

import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryActivityListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * Marks the interface for the threaddecoratedview library, which generates a decorator that sends
 * each call through a chosen thread.
 */
@ThreadDecoratedView
public interface HistoricalView {

    void initUi();

    void navigateTo(int screen);

    void updateUiConnectivity(boolean isConnected);

    void openExternalApp(String app);

    /**
     * isPaginating and activityListType are the values retrieveActivities received, passed back
     * unchanged.
     */
    void onSuccessActivitiesList(HealthDiaryActivityListDataEntity activityListDataEntity, Boolean isPaginating, Integer activityListType);

    void onErrorActivitiesList(String errorMessage);

    void onLoggedUserInfoSucess(UserData userDataEntity);

    void onDownloadDocumentSuccess(DownloadFileDataEntity downloadFile);

    void onDownloadDocumentError(String error);

    void showFamilyInfo(FamilyDataEntity familyEntity);

    void showFamilyError(String message);

    /**
     * Gets an empty array, not null, when there are no registered familiars.
     */
    void familiarNameList(String[] servicesChild);

    void coachAvailable(AvailableCoachResponse coachEntity, String encounterId, String serviceId);

    /**
     * The presenter passes the fixed text "Token Error" here when a token refresh fails.
     */
    void refreshError(String errorMEssage);

    void coachError(String errorMessage);
}
