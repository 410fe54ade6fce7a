/*
 * Declares the callbacks that HealthFolderPresenter calls on its screen. They cover results and
 * errors of the document list, download, pending upload and family loads, stored documents and
 * types, navigation requests, connectivity changes and a failed token refresh.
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

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView public interface HealthFolderView {

    void showUserLoggedInfo(UserData userInfo);

    void initializeUI();

    void initUi();

    /**
     * Receives ChildGenerator fragment constants from the presenter.
     */
    void navigateTo(int dashboardScreen);

    void sendListPosition(int position);

    void showFamilyInfo(FamilyDataEntity familyDataEntity);

    /**
     * Receives an empty array when there are no familiars.
     */
    void familiarNameList(String[] familiarNames);

    void onOptionsSelected(DocumentTypeDataEntity option);

    void onSuccessDocumentList(UserDocumentListDataEntity documentList);

    void onErrorDocumentList();

    void OnRetrieveLocalDocuments(List<DocumentDataEntity> listDocuments);

    void OnRetrieveLocalTypeDocuments(List<DocumentTypeDataEntity> listTypeDocuments);

    void onDownloadDocumentSuccess(DownloadFileDataEntity file);

    void onDownloadDocumentError(String errorMessage);

    /**
     * Gets both the mapped upload result and the pending document it came from, so the caller can
     * tell which stored upload finished.
     */
    void onPendingDocumentUploaded(CreateDocumentDataEntity file, com.quasatix.dkv.entity.PendingDocument pendingDocument);

    void onPendingDocumentError(String errorMessage);

    void showFamilyError(String errorMessage);

    void sendActualFamiliar(RegisteredFamiliarDataEntity familiarDataEntity);

    void updateUiConnectivity(boolean connectivity);

    /**
     * The presenter passes the fixed text "Token Error" here.
     */
    void refreshError(String message);
}
