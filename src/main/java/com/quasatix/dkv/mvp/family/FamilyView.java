/*
 * Lists the calls FamilyPresenter makes on its screen; DecoratedFamilyView forwards them through a
 * ThreadSpec, and NullFamilyView ignores them.
 */
package com.quasatix.dkv.mvp.family;

import com.quasatix.dkv.entity.EditFamiliarDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.RegisterFamiliarDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface FamilyView {

    void initUi();

    void showFamilyInfo(FamilyDataEntity familyDataEntity);

    void showUserLoggedInfo(UserData userData);

    void updateUiConnectivity(boolean hasConnection);

    void showFamilyError();

    /**
     * FamilyPresenter passes ChildGenerator page constants here, such as FRAGMENT_REGISTER_FAMILY.
     */
    void navigateTo(int page);

    void sendFamiliarToAdd(RegisterFamiliarDataEntity familiarDataEntity);

    void sendFamiliarToEdit(EditFamiliarDataEntity familiarDataEntity);
}
