/*
 * Decorator for the appointment details screen that forwards each view callback, with its
 * arguments, to the wrapped view. All callbacks except initUi are wrapped in a Runnable and run
 * through threadSpec. These cover confirmation results and failures, refresh errors, logged-in
 * user data, general appointment info and connectivity. initUi goes straight to the wrapped view
 * on the calling thread.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.AppointmentConfirmDataEntity;
import com.quasatix.dkv.entity.OnlineAppointmentInfo;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOnlineAppointmentsDetailsView implements OnlineAppointmentsDetailsView{
  public final OnlineAppointmentsDetailsView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedOnlineAppointmentsDetailsView(OnlineAppointmentsDetailsView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override
  public void initUi() {
    // Not routed through threadSpec, so the wrapped initUi completes before this method returns.
    undecoratedView.initUi();
  }

  @Override
  public void navigateTo(final int whereTo) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.navigateTo(whereTo);
      }
    });
  }

  @Override
  public void onConfirmAppointmentFailed(final String err) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onConfirmAppointmentFailed(err);
      }
    });
  }

  /**
   * The confirmation entity is held by the Runnable as a captured final reference, so the wrapped
   * view gets the same object the caller supplied.
   */
  @Override
  public void onConfirmAppointmentRetrieved(final AppointmentConfirmDataEntity data) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onConfirmAppointmentRetrieved(data);
      }
    });
  }

  @Override
  public void refreshEror(final String err) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.refreshEror(err);
      }
    });
  }

  @Override
  public void showUserLoggedInfo(final UserData userData) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.showUserLoggedInfo(userData);
      }
    });
  }

  @Override
  public void updateGeneralInfo(final OnlineAppointmentInfo userData) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateGeneralInfo(userData);
      }
    });
  }

  @Override
  public void updateUiConnectivity(final boolean isConnected) {
    // isConnected is copied into the Runnable as a primitive value when this method is called.
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateUiConnectivity(isConnected);
      }
    });
  }

}
