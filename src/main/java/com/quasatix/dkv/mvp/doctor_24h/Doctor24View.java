/*
 * Lists the callbacks the presenter uses to drive the 24-hour doctor screen, with one method for
 * each result, error or navigation step. Results arrive as mapped entities or raw API responses,
 * and errors arrive as strings or as calls with no arguments. The ThreadDecoratedView annotation
 * marks it for the thread-decorating library, and DecoratedDoctor24View and NullDoctor24View both
 * implement it.
 */
package com.quasatix.dkv.mvp.doctor_24h;

import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface Doctor24View {

    void coachAvailable(AvailableCoachResponse availableCoachResponse);

    void coachError(String error);

    void onSuccessDocumentSend(SendFileToDoctorDataEntity data);

    /**
     * Receives both flags from navigateToDoctorSearchView unchanged; the view decides what to show
     * from them.
     */
    void onOptionSelected(Boolean isLogged, Boolean activateUnknowCheckBox);

    void onErrorUploadingDocument();

    void dateClicked();

    void hourClicked();

    /**
     * Takes ChildGenerator destination constants from the presenter.
     */
    void navigateTo(int destination);

    void initUi();

    void updateUiConnectivity(Boolean isConnectionAvailable);

    void onMedicalChartRetrieved(MedicalChartListDataEntity dataEntity);

    void onMedicalChartFailed(String error);

    void updateUserLoggerInfo(UserData dataEntity);

    void onAuditSendSuccess(AuditResponse response);

    void onAuditSendFailed();

    void getOpenList(CoachReasonsOpenCloseDataEntity caseOpen);

    void getOpenListError(String error);

    void createSuccess(CreateCoachResponse result);

    void createError(String error);

    void updateFamilyInfo(FamilyDataEntity familyInfo);


    /**
     * Called instead of updateFamilyInfo when the user lacks full access for family data.
     */
    void updateFamilyInfoLoggedUser();

    void showFamilyDataFetchingError(String error);

    /**
     * Typed as Object; the presenter currently calls it only with null, after a failed user data
     * update.
     */
    void showUser(Object response);

}
