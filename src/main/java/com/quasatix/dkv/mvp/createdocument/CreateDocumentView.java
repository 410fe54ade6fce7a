/*
 * Screen contract for creating a document, covering UI setup, list results, navigation, upload
 * outcome, token errors, user info and connectivity; the annotation marks it for thread
 * decoration.
 */
package com.quasatix.dkv.mvp.createdocument;

import com.quasatix.dkv.entity.DocumentDataEntity;
import com.quasatix.dkv.entity.UserData;

import java.util.ArrayList;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface CreateDocumentView {

    void initUi();

    void initializeFragment();

    void onFamiliarListSuccess(ArrayList<String> familiarNamesList);

    void onFamiliarListError();

    void onSubfolderListSuccess(ArrayList<String> subfoldersNames);

    void onSubfolderListError();

    /**
     * Receives ChildGenerator fragment constants from the presenter.
     */
    void navigateTo(int page);

    void onDocumentCreatedSuccess(DocumentDataEntity documentDataEntity);

    /**
     * Receives text the presenter has already passed through Utils.convertError.
     */
    void onDocumentCreatedError(String message);

    void refreshError(String message);

    void showUserLoggedInfo(UserData userData);

    void updateUiConnectivity(boolean isAvailable);
}
