/*
 * Implements every Doctor24View method with an empty body, so any call is accepted and ignored. It
 * holds no fields and reads no arguments, which means null or unexpected values cannot cause a
 * failure here. An instance can be supplied wherever a Doctor24View is needed but nothing should
 * react to presenter callbacks. Any method added to Doctor24View must also get an empty body here,
 * or this class stops compiling.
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

/**
 * Has no state, so separate instances behave exactly the same.
 */
public class NullDoctor24View implements Doctor24View {
    @Override
    public void coachAvailable(AvailableCoachResponse availableCoachResponse) {

    }

    @Override
    public void coachError(String error) {

    }

    @Override
    public void onSuccessDocumentSend(SendFileToDoctorDataEntity data) {

    }

    @Override
    public void onOptionSelected(Boolean isLogged, Boolean activateUnknowCheckBox) {

    }

    @Override
    public void onErrorUploadingDocument() {

    }

    @Override
    public void dateClicked() {

    }

    @Override
    public void hourClicked() {

    }

    /**
     * Any destination id, known or not, is ignored.
     */
    @Override
    public void navigateTo(int destination) {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void updateUiConnectivity(Boolean isConnectionAvailable) {

    }

    @Override
    public void onMedicalChartRetrieved(MedicalChartListDataEntity dataEntity) {

    }

    /**
     * Error strings are dropped without being shown or logged.
     */
    @Override
    public void onMedicalChartFailed(String error) {

    }

    @Override
    public void updateUserLoggerInfo(UserData dataEntity) {

    }

    @Override
    public void onAuditSendSuccess(AuditResponse response) {

    }

    @Override
    public void onAuditSendFailed() {

    }

    @Override
    public void getOpenList(CoachReasonsOpenCloseDataEntity caseOpen) {

    }

    @Override
    public void getOpenListError(String error) {

    }

    @Override
    public void createSuccess(CreateCoachResponse result) {

    }

    @Override
    public void createError(String error) {

    }

    @Override
    public void updateFamilyInfo(FamilyDataEntity familyInfo) {

    }

    @Override
    public void updateFamilyInfoLoggedUser() {

    }

    @Override
    public void showFamilyDataFetchingError(String error) {

    }

    /**
     * Also ignores the null that the presenter passes after a failed update.
     */
    @Override
    public void showUser(Object response) {

    }
}
