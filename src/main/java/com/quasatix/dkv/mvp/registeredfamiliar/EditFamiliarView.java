/*
 * Callbacks EditFamiliarPresenter makes on the edit-family screen: UI setup, connectivity, edit
 * and delete outcomes, token errors, family data and the logged-in user. DecoratedEditFamiliarView
 * wraps implementations.
 */
package com.quasatix.dkv.mvp.registeredfamiliar;

import com.quasatix.dkv.entity.DeleteFamiliarDataEntity;
import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface EditFamiliarView {

    /**
     * Called on attach; the decorator forwards it directly, unlike initializeUI.
     */
    void initUi();
    /**
     * Triggered by EditFamiliarPresenter.initializeUI and queued through the ThreadSpec by the
     * decorator.
     */
    void initializeUI();
    void updateUIConnectivity(boolean isConnected);
    void onUpdateSuccess(EditFamiliarDataEntity result);
    void onUpdateError();
    void onDeleteSuccess(DeleteFamiliarDataEntity result);
    void onDeleteError(String message);
    void refreshError(String s);
    void showFamilyInfo(FamilyDataEntity family);
    void showUserLoggedInfo(UserData userData);
    void navigateTo(int screen);
    void showFamilyError();
}
