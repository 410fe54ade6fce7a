/*
 * Declares the callbacks the health-folder detail presenter makes on its screen: UI setup,
 * navigation, document-list results and errors, end of list, the logged user and the toolbar
 * title.
 */
package com.quasatix.dkv.mvp.healthfolderdetaillitecomponent;

import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import java.util.List;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * Marks the interface for the thread-decorated-view library; DecoratedHealthFolderDetailLiteView
 * wraps an implementation so that calls go through a ThreadSpec.
 */
@ThreadDecoratedView
public interface HealthFolderDetailLiteView {

    void initUi();

    void initializeDateSelector();

    void initializeUi();

    void navigateTo(int toolbarTitleId);

    void onEndOfFilesReached();

    void onErrorDocumentList(String error);

    /**
     * isPagination is true when this page follows earlier ones, and false when the list starts
     * again from page 1.
     */
    void onSuccessDocumentList(UserDocumentListDataEntity documentListDataEntity, boolean isPagination);

    void onUserDataNotExist();

    void sendFamiliarList(List<RegisteredFamiliarDataEntity> familiarList);

    void sendToolbarTitle(String titlePage);

    void showUserLoggedInfo(UserData user);

}
