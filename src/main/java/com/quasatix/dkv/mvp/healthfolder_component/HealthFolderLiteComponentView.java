/*
 * Declares every callback the health folder lite presenter can make on its screen: initial setup,
 * navigation by numeric id, list position, document type list and upload results, token refresh
 * errors, the logged user and the family list.
 */
package com.quasatix.dkv.mvp.healthfolder_component;

import com.quasatix.dkv.entity.DocumentTypeDataEntity;
import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.SendFileToDoctorDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.List;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * The annotation comes from the same thread-decorated-view library whose ThreadSpec the decorator
 * in this package uses.
 */
@ThreadDecoratedView
public interface HealthFolderLiteComponentView {
    void initializeUI();

    void initUi();

    void navigateTo(int navigationId);

    void sendListPosition(int listPosition);

    void onSuccessDocumentSend(SendFileToDoctorDataEntity send);

    void onErrorUploadingDocument();

    void onErrorDocumentList();

    void onSuccessDocumentList(List<DocumentTypeDataEntity> documentList);

    void refreshError(String message);

    void showUserLoggedInfo(UserData user);

    void onFamiliarListSuccess(List<RegisteredFamiliarDataEntity> familiarList);
}
