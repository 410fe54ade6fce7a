package com.quasatix.dkv.mvp.healthfolderdetaillitecomponent;

import com.quasatix.dkv.entity.RegisteredFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserDocumentListDataEntity;

import java.util.List;

/**
 * Esta clase es util en los casos donde por alguna causa el rendered de la vista se hace
 * antes de que exista un delegado de la vista o la vista es nula. Al tener esta clase implementada
 * evitamos caidas y tener que hacer múltiples comprobaciones de si la vista es nula o no.
 */

public class NullHealthFolderDetailLiteView implements HealthFolderDetailLiteView {

    /**
     * Every method returns immediately without side effects. Calls made while this view is in
     * place are lost, not queued for a later real view.
     */
    @Override
    public void initUi() {

    }

    @Override
    public void initializeDateSelector() {

    }

    @Override
    public void initializeUi() {

    }

    @Override
    public void navigateTo(int toolbarTitleId) {

    }

    @Override
    public void onEndOfFilesReached() {

    }

    /**
     * Errors are silently dropped as well, so nothing is shown for them.
     */
    @Override
    public void onErrorDocumentList(String error) {

    }

    /**
     * Document lists delivered here are discarded, and the presenter's counters still grow for
     * them.
     */
    @Override
    public void onSuccessDocumentList(UserDocumentListDataEntity documentListDataEntity, boolean isPagination) {

    }

    @Override
    public void onUserDataNotExist() {

    }

    @Override
    public void sendFamiliarList(List<RegisteredFamiliarDataEntity> familiarList) {

    }

    @Override
    public void sendToolbarTitle(String titlePage) {

    }

    @Override
    public void showUserLoggedInfo(UserData user) {

    }
}
