/*
 * Declares the callbacks a main screen receives: data results such as cards, coach availability,
 * open cases, health diary events and family and user info, their matching error callbacks, and
 * navigation or launch requests. DecoratedMainView implements every method by forwarding it, all
 * but initUi through a ThreadSpec.
 */
package com.quasatix.dkv.mvp.main;

import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.api.entity.cards.CardsResponse;
import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.entity.CoachListOpenCaseDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.PendingTaskEntity;
import com.quasatix.dkv.entity.UserData;
import com.quasatix.dkv.entity.UserHomeData;

import java.util.List;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface MainView {

    void initUi();

    /**
     * done is a boxed Boolean, so implementations may receive null as well as true or false.
     */
    void cardsList(CardsResponse cards, Boolean done);

    void onAuditSendSuccess(AuditResponse auditSendIvs);

    void onAuditSendFailed();

    void showFamilyDataFetchingError(String message);

    void cardsRetrieveError(String message);

    void coachAvailable(AvailableCoachResponse availability, String coachId, String code);

    void coachError(String message);

    void getOpenList(final CoachListOpenCaseDataEntity coachListOpenCaseDataEntity);

    void getOpenListError(String message);

    void progressVisible();

    void onSuccessEventList(final HealthDiaryEventListDataEntity healthDiaryEventList);

    void onEndOfFilesReached();

    void onErrorEventList(String message);

    void refreshError(String message);

    void initIvs();

    void initChallenges();

    void initSymptom();

    void goToIndicators();

    void goEmotionalHealth();

    void goClub();

    void openDigitalDoctor();

    void checkAvailabilityCoach(String caseId);

    void openExternalApp(String packageName);

    void signMediktor(MediktorResponse responseObj);

    void signMediktorError(String errorMessage);

    void signFamilyMediktor(MediktorResponse responseObj);

    void signFamilyMediktorError(String errorMessage);

    void closeOfflineInfo();

    void updateUIConnectivity(boolean isConnected);

    /**
     * Receives the list itself; DecoratedMainView forwards the same reference without copying it.
     */
    void pendingListGenerated(final List<PendingTaskEntity> pendingTasks);

    void onUserInfoError(final String message);

    /**
     * itemId is a plain int and the contract sets no range on it; DecoratedMainView passes it on
     * unchecked.
     */
    void navigateTo(int itemId);

    void showUserInfo(final UserHomeData userHomeData);

    void showUserLoggedInfo(UserData userData);

    void onErrorUserUpdated(String errorMessage);

    void onUserUpdated();

    void updateFamilyInfo(final FamilyDataEntity familyData);

    /**
     * Like every method here except initUi, DecoratedMainView routes this through its ThreadSpec
     * rather than calling it directly.
     */
    void goBackToLogin();
}
