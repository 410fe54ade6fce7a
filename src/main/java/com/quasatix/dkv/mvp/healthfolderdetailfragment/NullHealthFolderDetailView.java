/*
 * Implements every HealthFolderDetailView callback as an empty method, so an instance can be used
 * wherever that view type is required and every call is simply ignored. It keeps no state and
 * returns nothing, so calling its methods in any order or any number of times has no effect.
 */
package com.quasatix.dkv.mvp.healthfolderdetailfragment;

import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import java.util.List;

public class NullHealthFolderDetailView implements HealthFolderDetailView {
    @Override
    public void showFamilyInfo(FamilyDataEntity viewModel) {

    }

    @Override
    public void showFamilyError(String error) {

    }

    @Override
    public void initUi() {

    }

    /**
     * Dropping the page here means no list update and no paging feedback reach any screen.
     */
    @Override
    public void onSuccessDocumentList(UserDocumentListDataEntity userDocumentListDataEntities, boolean isSwipedToRefresh) {

    }

    @Override
    public void onEndOfFilesReached() {

    }

    @Override
    public void onErrorDocumentList(String error) {

    }

    @Override
    public void onUserDataNotExist() {

    }

    @Override
    public void refreshError(String message) {

    }

    @Override
    public void navigateTo(int id) {

    }

    @Override
    public void onDeleteDocumentSuccess(String documentName) {

    }

    @Override
    public void onDeleteDocumentError(String error) {

    }

    /**
     * The downloaded entity and the share and email flags are discarded, so nothing is opened,
     * shared or mailed.
     */
    @Override
    public void onDownloadDocumentSuccess(DownloadFileDataEntity downloadFileDataEntity, boolean forShare, boolean forEmail) {

    }

    @Override
    public void onDownloadDocumentError(String error) {

    }

    @Override
    public void sendToolbarTitle(String title) {

    }

    @Override
    public void onRetrieveAllDocumentsFinal(UserDocumentListDataEntity userDocumentListDataEntity) {

    }

    @Override
    public void initializeUi() {

    }

    @Override
    public void showUserLoggedInfo(UserData userData) {

    }

    @Override
    public void familiarNameList(String[] familiaryEntityList) {

    }

    @Override
    public void initializeDateSelector() {

    }

    /**
     * Ignores the result of a stored-document lookup, including a null result.
     */
    @Override
    public void onRetrieveStoredDocument(DownloadFileDataEntity downloadFileDataEntity, boolean forViewer) {

    }

    @Override
    public void forceUpdateDocumentList(DownloadFileDataEntity downloadFileDataEntity) {

    }

    @Override
    public void onFinalFiles(UserDocumentListDataEntity userDocumentListDataEntity) {

    }

    /**
     * Neither list is read here, so no matching of downloaded files against the listing happens
     * through this view.
     */
    @Override
    public void onRetrieveAllDownloadedDocuments(List<DownloadFileDataEntity> downloadFileDataEntities, UserDocumentListDataEntity userDocumentListDataEntity) {

    }

    @Override
    public void updateUiConnectivity(boolean connectivity) {

    }

    @Override
    public void onLocalDocumentDeleted() {

    }
}
