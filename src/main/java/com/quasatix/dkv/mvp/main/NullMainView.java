/*
 * Gives a MainView whose callbacks all do nothing, so any caller holding it can make these calls
 * with no effect and no null checks on the view itself. Arguments are accepted and never read, so
 * null or empty values pass through harmlessly.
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

/**
 * Each override has an empty body, so no method here changes state, returns data or throws.
 */
public class NullMainView implements MainView {
  @Override public void navigateTo(int itemMenuId) {

  }

  @Override public void onUserUpdated() {

  }

  @Override public void onErrorUserUpdated(String message) {

  }

  @Override public void onUserInfoError(String message) {

  }

  @Override public void refreshError(String message) {

  }

  @Override public void progressVisible() {

  }

  @Override public void goBackToLogin() {

  }

  @Override public void showUserInfo(UserHomeData model) {

  }

  @Override public void goEmotionalHealth() {

  }

  @Override public void goClub() {

  }

  /**
   * Despite its name, this is a void callback that receives an already loaded coach list, and here
   * the list is dropped.
   */
  @Override public void getOpenList(CoachListOpenCaseDataEntity coachList) {

  }

  @Override public void getOpenListError(String message) {

  }

  /**
   * The response, provider id and token all arrive together; none of them is stored, so nothing
   * from this call is available later.
   */
  @Override public void coachAvailable(AvailableCoachResponse coachResponse, String providerId, String token) {

  }

  @Override public void checkAvailabilityCoach(String message) {

  }

  @Override public void coachError(String message) {

  }

  @Override public void updateUIConnectivity(boolean isConneted) {

  }

  /**
   * The boxed clearCache flag may be null without harm here, because it is never unboxed.
   */
  @Override public void cardsList(CardsResponse model, Boolean clearCache) {

  }

  @Override public void cardsRetrieveError(String message) {

  }

  @Override public void onAuditSendSuccess(AuditResponse model) {

  }

  @Override public void onAuditSendFailed() {

  }

  @Override public void onEndOfFilesReached() {

  }

  @Override public void initUi() {

  }

  @Override public void goToIndicators() {

  }

  @Override public void showUserLoggedInfo(UserData userData) {

  }

  @Override public void closeOfflineInfo() {

  }

  @Override public void initIvs() {

  }

  @Override public void initChallenges() {

  }

  @Override public void initSymptom() {

  }

  @Override public void onSuccessEventList(HealthDiaryEventListDataEntity healthDiaryListDataEntity) {

  }

  @Override public void onErrorEventList(String message) {

  }

  @Override public void openExternalApp(String url) {

  }

  @Override public void signMediktor(MediktorResponse response) {

  }

  @Override public void signMediktorError(String message) {

  }

  @Override public void signFamilyMediktor(MediktorResponse response) {

  }

  @Override public void signFamilyMediktorError(String message) {

  }

  @Override public void openDigitalDoctor() {

  }

  @Override public void updateFamilyInfo(FamilyDataEntity familyDataEntity) {

  }

  @Override public void showFamilyDataFetchingError(String message) {

  }

  /**
   * The pending task list is ignored, so an empty or null list behaves the same as a full one.
   */
  @Override public void pendingListGenerated(List<PendingTaskEntity> mPendingTaskDataList) {

  }
}
