/*
 * Lists the callbacks the presenter uses to drive the health folder detail screen, covering family
 * and user data, paged document lists, downloads, deletes, navigation and connectivity. It is
 * annotated for the thread-decorated-view library, which wraps implementations of annotated view
 * interfaces.
 */
package com.quasatix.dkv.mvp.healthfolderdetailfragment;

import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import java.util.List;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface HealthFolderDetailView {

    void showFamilyInfo(FamilyDataEntity viewModel);

    void showFamilyError(String error);

    void initUi();

    /**
     * The boolean is the paging flag the presenter was called with: true for a further page, false
     * for a fresh page 1.
     */
    void onSuccessDocumentList(UserDocumentListDataEntity userDocumentListDataEntity, boolean
    isSwipedToRefresh);

    void onEndOfFilesReached();

    void onErrorDocumentList(String error);

    void onUserDataNotExist();

    void refreshError(String message);

    void navigateTo(int id);

    void onDeleteDocumentSuccess(String documentName);

    void onDeleteDocumentError(String error);

    /**
     * forShare and forEmail are passed back unchanged from downloadDocument, so the view decides
     * what to do with the file.
     */
    void onDownloadDocumentSuccess(DownloadFileDataEntity downloadFileDataEntity, boolean forShare
            , boolean forEmail);

    void onDownloadDocumentError(String error);

    void sendToolbarTitle(String title);

    void onRetrieveAllDocumentsFinal(UserDocumentListDataEntity userDocumentListDataEntity);

    void initializeUi();

    void showUserLoggedInfo(UserData userData);

    void familiarNameList(String[] familiaryEntityList);

    void initializeDateSelector();

    void onRetrieveStoredDocument(DownloadFileDataEntity downloadFileDataEntity, boolean
            forViewer);

    /**
     * Called after a download is written to storage, with its download URI already set and
     * downloaded set to true.
     */
    void forceUpdateDocumentList(DownloadFileDataEntity downloadFileDataEntity);

    void onFinalFiles(UserDocumentListDataEntity userDocumentListDataEntity);

    /**
     * Receives the locally downloaded files together with the list they are to be matched against.
     */
    void onRetrieveAllDownloadedDocuments(List<DownloadFileDataEntity> downloadFileDataEntities,
                                          UserDocumentListDataEntity userDocumentListDataEntity);

    void updateUiConnectivity(boolean connectivity);

    void onLocalDocumentDeleted();

}
