/*
 * Wraps a MainView and forwards each of its callbacks to the wrapped view with the same arguments.
 * Every method except initUi builds a lambda that makes the forwarded call and passes it to
 * threadSpec.execute, so threadSpec decides when and on which thread the real view is touched;
 * initUi is called directly. The wrapper keeps no state beyond its two final fields and does no
 * checking or mapping. Arguments, including null, therefore reach the wrapped view as given, and
 * any callback that runs later receives the values captured when the decorated method was called.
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

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedMainView implements MainView {

    /**
     * Target of every forwarded call; it is fixed at construction, so one decorator always drives
     * the same view.
     */
    public final MainView undecoratedView;
    /**
     * Runs the lambdas built by every method below except initUi; apart from initUi, the wrapper
     * calls the wrapped view only inside those lambdas.
     */
    public final ThreadSpec threadSpec;

    /**
     * Neither argument is checked; a null threadSpec would only show up as a NullPointerException
     * at the first threaded callback.
     */
    public DecoratedMainView(MainView undecoratedView, ThreadSpec threadSpec) {
        this.undecoratedView = undecoratedView;
        this.threadSpec = threadSpec;
    }

    @Override
    public void initUi() {
        // Runs on the caller's thread, unlike every other method here, so the view's setup has
        // finished when this returns.
        undecoratedView.initUi();
    }

    @Override
    public void cardsList(CardsResponse cards, Boolean done) {
        // Both arguments are captured in the lambda; done is a boxed Boolean, so a null value is
        // handed on unchanged rather than unboxed here.
        threadSpec.execute(() -> {
            undecoratedView.cardsList(cards, done);
        });
    }

    @Override
    public void onAuditSendSuccess(AuditResponse auditSendIvs) {
        threadSpec.execute(() -> {
            undecoratedView.onAuditSendSuccess(auditSendIvs);
        });
    }

    @Override
    public void onAuditSendFailed() {
        threadSpec.execute(() -> {
            undecoratedView.onAuditSendFailed();
        });
    }

    @Override
    public void showFamilyDataFetchingError(String message) {
        threadSpec.execute(() -> {
            undecoratedView.showFamilyDataFetchingError(message);
        });
    }

    @Override
    public void cardsRetrieveError(String message) {
        threadSpec.execute(() -> {
            undecoratedView.cardsRetrieveError(message);
        });
    }

    @Override
    public void coachAvailable(AvailableCoachResponse availability, String coachId, String code) {
        threadSpec.execute(() -> {
            // All three values travel together in one lambda, so the wrapped view sees them as a
            // single call rather than three separate updates.
            undecoratedView.coachAvailable(availability, coachId, code);
        });
    }

    @Override
    public void coachError(String message) {
        threadSpec.execute(() -> {
            undecoratedView.coachError(message);
        });
    }

    @Override
    public void getOpenList(final CoachListOpenCaseDataEntity coachListOpenCaseDataEntity) {
        threadSpec.execute(() -> {
            undecoratedView.getOpenList(coachListOpenCaseDataEntity);
        });
    }

    @Override
    public void getOpenListError(String message) {
        threadSpec.execute(() -> {
            undecoratedView.getOpenListError(message);
        });
    }

    @Override
    public void progressVisible() {
        threadSpec.execute(() -> {
            undecoratedView.progressVisible();
        });
    }

    @Override
    public void onSuccessEventList(final HealthDiaryEventListDataEntity healthDiaryEventList) {
        threadSpec.execute(() -> {
            undecoratedView.onSuccessEventList(healthDiaryEventList);
        });
    }

    @Override
    public void onEndOfFilesReached() {
        threadSpec.execute(() -> {
            undecoratedView.onEndOfFilesReached();
        });
    }

    @Override
    public void onErrorEventList(String message) {
        threadSpec.execute(() -> {
            undecoratedView.onErrorEventList(message);
        });
    }

    @Override
    public void refreshError(String message) {
        threadSpec.execute(() -> {
            undecoratedView.refreshError(message);
        });
    }

    @Override
    public void initIvs() {
        threadSpec.execute(() -> {
            undecoratedView.initIvs();
        });
    }

    @Override
    public void initChallenges() {
        threadSpec.execute(() -> {
            undecoratedView.initChallenges();
        });
    }

    @Override
    public void initSymptom() {
        threadSpec.execute(() -> {
            undecoratedView.initSymptom();
        });
    }

    @Override
    public void goToIndicators() {
        threadSpec.execute(() -> {
            undecoratedView.goToIndicators();
        });

    }

    @Override
    public void goEmotionalHealth() {
        threadSpec.execute(() -> {
            undecoratedView.goEmotionalHealth();
        });
    }

    @Override
    public void goClub() {
        threadSpec.execute(() -> {
            undecoratedView.goClub();
        });
    }

    @Override
    public void openDigitalDoctor() {
        threadSpec.execute(() -> {
            undecoratedView.openDigitalDoctor();
        });
    }

    @Override
    public void checkAvailabilityCoach(String caseId) {
        threadSpec.execute(() -> {
            undecoratedView.checkAvailabilityCoach(caseId);
        });
    }

    @Override
    public void openExternalApp(String packageName) {
        threadSpec.execute(() -> {
            undecoratedView.openExternalApp(packageName);
        });
    }

    @Override
    public void signMediktor(MediktorResponse resp) {
        threadSpec.execute(() -> {
            undecoratedView.signMediktor(resp);
        });
    }

    @Override
    public void signMediktorError(String errMessage) {
        threadSpec.execute(() -> {
            undecoratedView.signMediktorError(errMessage);
        });
    }

    @Override
    public void signFamilyMediktor(MediktorResponse resp) {
        threadSpec.execute(() -> {
            undecoratedView.signFamilyMediktor(resp);
        });
    }

    @Override
    public void signFamilyMediktorError(String errMessage) {
        threadSpec.execute(() -> {
            undecoratedView.signFamilyMediktorError(errMessage);
        });
    }

    @Override
    public void closeOfflineInfo() {
        threadSpec.execute(() -> {
            undecoratedView.closeOfflineInfo();
        });
    }

    @Override
    public void updateUIConnectivity(boolean isConnected) {
        // The boolean is captured as it was at call time, so a later change in connectivity needs
        // a new call to reach the view.
        threadSpec.execute(() -> {
            undecoratedView.updateUIConnectivity(isConnected);
        });
    }

    @Override
    public void pendingListGenerated(final List<PendingTaskEntity> pendingTasks) {
        // The list reference is captured, not copied, so any change the caller makes to the list
        // before the lambda runs is seen by the wrapped view.
        threadSpec.execute(() -> undecoratedView.pendingListGenerated(pendingTasks));
    }

    @Override
    public void onUserInfoError(final String message) {
        threadSpec.execute(() -> undecoratedView.onUserInfoError(message));
    }

    @Override
    public void showUserLoggedInfo(final UserData userData) {
        threadSpec.execute(() -> undecoratedView.showUserLoggedInfo(userData));
    }

    @Override
    public void showUserInfo(final UserHomeData userHomeData) {
        threadSpec.execute(() -> undecoratedView.showUserInfo(userHomeData));
    }

    @Override
    public void navigateTo(int itemId) {
        // The int item id is captured by value and passed through unchecked, so any id, including
        // an unknown one, reaches the wrapped view.
        threadSpec.execute(() -> undecoratedView.navigateTo(itemId));
    }

    @Override
    public void onErrorUserUpdated(String errorMessage) {
        threadSpec.execute(() -> undecoratedView.onErrorUserUpdated(errorMessage));
    }

    @Override
    public void onUserUpdated() {
        // From here on the methods use single-expression lambdas; they behave exactly like the
        // block lambdas above.
        threadSpec.execute(() -> undecoratedView.onUserUpdated());
    }

    @Override
    public void updateFamilyInfo(final FamilyDataEntity familyData) {
        threadSpec.execute(() -> undecoratedView.updateFamilyInfo(familyData));
    }

    @Override
    public void goBackToLogin() {
        // Goes through threadSpec like the rest, so whether the view leaves for login before this
        // method returns depends on threadSpec.
        threadSpec.execute(() -> undecoratedView.goBackToLogin());
    }
}
