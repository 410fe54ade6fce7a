/*
 * Calls made on the diary events screen: list results with a lazy-loading flag, list and token
 * errors, navigation codes, event hand-offs, connectivity and user data. ThreadDecoratedView marks
 * the interface for a thread-dispatching wrapper.
 */
package com.quasatix.dkv.mvp.healhdiary;

import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView public interface HealthDiaryEventView {
  void initUi();
  void updateUiConnectivity(boolean isConnectionActive);

  void navigateTo(int destinationCode);
  /**
   * isLazyLoading tells whether the list is a further page (true) or a fresh load from page 1.
   */
  void onSuccessEventList(HealthDiaryEventListDataEntity eventList, Boolean isLazyLoading);
  void onErrorEventList(String message);
  void refreshError(String message);
  void sendEventInfo(HealthDiaryEventDataEntity event);
  void sendEventToAdd(HealthDiaryEventCreateDataEntity event);
  void showUserLoggedInfo(UserData user);
}
