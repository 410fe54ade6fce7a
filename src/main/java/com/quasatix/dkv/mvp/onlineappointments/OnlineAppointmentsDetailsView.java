/*
 * Callbacks that the appointment details presenter invokes to drive its screen: UI setup,
 * navigation by screen id, connectivity, the selected appointment, the confirmation outcome, a
 * token refresh failure and the logged-in user.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.qualifiers.ThreadDecoratedView;

@ThreadDecoratedView
public interface OnlineAppointmentsDetailsView {

  void updateGeneralInfo(OnlineAppointmentInfo doctorInfo);

  void initUi();

  void navigateTo(int screenId);

  void updateUiConnectivity(boolean isConnected);

  void onConfirmAppointmentRetrieved(AppointmentConfirmDataEntity result);

  void showUserLoggedInfo(UserData userData);

  void onConfirmAppointmentFailed(String message);

  void refreshEror(String message);
}
