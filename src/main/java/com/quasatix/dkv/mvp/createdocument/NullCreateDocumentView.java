/*
 * Implements CreateDocumentView with empty methods, so every result, error, navigation request and
 * user or connectivity update sent to it is dropped without effect.
 */
package com.quasatix.dkv.mvp.createdocument;

import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.ArrayList;

public class NullCreateDocumentView implements CreateDocumentView {
    @Override
    public void initUi() {

    }

    @Override
    public void initializeFragment() {

    }

    @Override
    public void onFamiliarListSuccess(ArrayList<String> familiarNamesList) {

    }

    @Override
    public void onFamiliarListError() {

    }

    @Override
    public void onSubfolderListSuccess(ArrayList<String> subfoldersList) {

    }

    @Override
    public void onSubfolderListError() {

    }

    /**
     * Navigation requests are ignored.
     */
    @Override
    public void navigateTo(int page) {

    }

    /**
     * The created document entity is ignored.
     */
    @Override
    public void onDocumentCreatedSuccess(DocumentDataEntity documentDataEntity) {

    }

    @Override
    public void onDocumentCreatedError(String errorCode) {

    }

    /**
     * Token errors are ignored, so no message is shown.
     */
    @Override
    public void refreshError(String message) {

    }

    @Override
    public void showUserLoggedInfo(UserData data) {

    }

    /**
     * Connectivity changes are ignored.
     */
    @Override
    public void updateUiConnectivity(boolean isOnline) {

    }
}
