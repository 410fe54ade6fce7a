/*
 * Implements all twenty HealthFolderView callbacks with empty bodies, so any call made through
 * this view returns at once and has no effect. Results, errors, navigation requests and
 * connectivity changes sent to it are all discarded.
 */
package com.quasatix.dkv.mvp.healthfolder;

import com.quasatix.dkv.entity.CreateDocumentDataEntity;
import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import java.util.List;

/**
 * Keeps no state, so every instance behaves the same no matter which calls came before.
 */
public class NullHealthFolderView implements HealthFolderView {

    @Override public void showUserLoggedInfo(UserData user) {

    }

    @Override public void initializeUI() {

    }

    @Override public void initUi() {

    }

    @Override public void navigateTo(int position) {

    }

    @Override public void sendListPosition(int position) {

    }

    @Override public void showFamilyInfo(FamilyDataEntity familyDataEntity) {

    }

    @Override public void familiarNameList(String[] familiarNames) {

    }

    @Override public void onOptionsSelected(DocumentTypeDataEntity option) {

    }

    @Override public void onSuccessDocumentList(UserDocumentListDataEntity documentList) {

    }

    @Override public void onErrorDocumentList() {

    }

    /**
     * The list of stored documents is ignored and nothing is shown.
     */
    @Override public void OnRetrieveLocalDocuments(List<DocumentDataEntity> listDocuments) {

    }

    @Override
    public void OnRetrieveLocalTypeDocuments(List<DocumentTypeDataEntity> listTypeDocuments) {

    }

    @Override public void onDownloadDocumentSuccess(DownloadFileDataEntity file) {

    }

    @Override public void onDownloadDocumentError(String errorMessage) {

    }

    /**
     * The upload result and its pending document are both ignored, so nothing reacts to the
     * completed upload.
     */
    @Override public void onPendingDocumentUploaded(CreateDocumentDataEntity file, com.quasatix.dkv.entity.PendingDocument pendingDocument) {

    }

    @Override public void onPendingDocumentError(String errorMessage) {

    }

    @Override public void showFamilyError(String errorMessage) {

    }

    @Override public void sendActualFamiliar(RegisteredFamiliarDataEntity familiarDataEntity) {

    }

    @Override public void updateUiConnectivity(boolean connectivity) {

    }

    /**
     * Drops the token error message, so a failed refresh shows nothing through this view.
     */
    @Override public void refreshError(String message) {

    }
}
