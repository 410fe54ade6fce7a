/*
 * Implements all fifteen methods of HistoricalView with empty bodies, so any result, error,
 * navigation or external-app request the presenter sends to it has no effect, and nothing is
 * returned or stored.
 */
package com.quasatix.dkv.mvp.healhdiary;

import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryActivityListDataEntity;
import com.quasatix.dkv.entity.UserData;

public class NullHistoricalView implements HistoricalView {

    @Override
    public void initUi() {

    }

    @Override
    public void navigateTo(int screen) {

    }

    @Override
    public void updateUiConnectivity(boolean isConnected) {

    }

    @Override
    public void openExternalApp(String app) {

    }

    /**
     * A mapped activity page delivered here is dropped, while the presenter's mPage has already
     * moved for that request.
     */
    @Override
    public void onSuccessActivitiesList(HealthDiaryActivityListDataEntity activityListDataEntity, Boolean isPaginating, Integer activityListType) {

    }

    @Override
    public void onErrorActivitiesList(String errorMessage) {

    }

    @Override
    public void onLoggedUserInfoSucess(UserData userDataEntity) {

    }

    @Override
    public void onDownloadDocumentSuccess(DownloadFileDataEntity downloadFile) {

    }

    @Override
    public void onDownloadDocumentError(String error) {

    }

    @Override
    public void showFamilyInfo(FamilyDataEntity familyEntity) {

    }

    @Override
    public void showFamilyError(String message) {

    }

    @Override
    public void familiarNameList(String[] servicesChild) {

    }

    /**
     * Coach availability is dropped here, along with the encounter and service ids that came back
     * with it.
     */
    @Override
    public void coachAvailable(AvailableCoachResponse coachEntity, String encounterId, String serviceId) {

    }

    /**
     * The fixed "Token Error" text from a failed refresh is ignored, and the presenter's refresh
     * flag stays cleared.
     */
    @Override
    public void refreshError(String errorMEssage) {

    }

    @Override
    public void coachError(String errorMessage) {

    }

}
