/*
 * Lists every callback the virtual-visit presenter makes on its screen, from family, client-data,
 * medical-chart and sign-in results to navigation and connectivity changes.
 * DecoratedVirtualVisitView forwards each call through a ThreadSpec to another implementation, and
 * NullVirtualVisitView ignores them all.
 */
package com.quasatix.dkv.mvp.virtual_visit;

import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

/**
 * Library marker for thread decoration; DecoratedVirtualVisitView is the decorator matching this
 * interface.
 */
@ThreadDecoratedView
public interface VirtualVisitView {
    void initUi();

    void showUserLoggedInfo(UserData userData);

    void showFamilyInfo(FamilyDataEntity familyData);

    void showFamilyDataFetchingError(String error);

    void onClientDataRetrieved(ClientDataEntity clientDataEntity);

    void onClientDataFailed(String error);

    void onMedicalChartRetrieved(MedicalChartListDataEntity medicalChartListDataEntity);

    void onMedicalChartFailed(String error);

    void openDigitalDoctor();

    void refreshError(String errorMessage);

    void updateUiConnectivity(boolean isConnected);

    void familiarNameList(String[] switchList);

    void navigateTo(int menuItem);

    /**
     * VirtualVisitPresenter passes a ChildGenerator fragment constant as menuItem and an
     * appointment item as the second int.
     */
    void navigateTo(int menuItem, int activity);

    void signMediktor(MediktorResponse mediktorResponse);

    void signMediktorError(String errorMessage);

    void signFamilyMediktor(MediktorResponse mediktorResponse);

    void signFamilyMediktorError(String errorMessage);

    void updateFamilyInfo(FamilyDataEntity familyData);

    void showFamilyError(String error);

    void onAuditSendSuccess(AuditResponse auditResponse);

    void onAuditSendFailed();
}
