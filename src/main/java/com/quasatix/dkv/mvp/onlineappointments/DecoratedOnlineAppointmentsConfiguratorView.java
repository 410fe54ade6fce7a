/*
 * Decorator for the appointment configurator screen: it holds the real view and a ThreadSpec, and
 * forwards each callback to the real view with the same arguments. Every method except initUi
 * wraps its forwarded call in a Runnable passed to threadSpec.execute. As a result, availability
 * results and failures, errors, option picks, success, refresh errors, user info and connectivity
 * changes reach the view on the thread that spec chooses. initUi is forwarded synchronously on the
 * caller's thread.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.AppointmentAvailabilityListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOnlineAppointmentsConfiguratorView implements OnlineAppointmentsConfiguratorView{
  /**
   * Receives every forwarded call. Being public final, it can be read from outside but not
   * replaced after construction.
   */
  public final OnlineAppointmentsConfiguratorView undecoratedView;
  /**
   * Decides on which thread each Runnable built below is run.
   */
  public final ThreadSpec threadSpec;

  public DecoratedOnlineAppointmentsConfiguratorView(OnlineAppointmentsConfiguratorView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override
  public void initUi() {
    undecoratedView.initUi();
  }

  @Override
  public void navigateTo(final int whereTo) {
    // whereTo is final so the anonymous Runnable can capture it. The same pattern holds for every
    // parameter in this class.
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.navigateTo(whereTo);
      }
    });
  }

  @Override
  public void onAppointmentAvailabilityFailed(final String err) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onAppointmentAvailabilityFailed(err);
      }
    });
  }

  @Override
  public void onAppointmentAvailibilityRetrieved(final AppointmentAvailabilityListDataEntity data) {
    // The Runnable captures the entity reference, so the wrapped view receives the same object the
    // caller passed, not a copy.
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onAppointmentAvailibilityRetrieved(data);
      }
    });
  }

  @Override
  public void onError(final String msg) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onError(msg);
      }
    });
  }

  @Override
  public void onOptionSelected(final String option) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onOptionSelected(option);
      }
    });
  }

  @Override
  public void onSuccess() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onSuccess();
      }
    });
  }

  @Override
  public void refreshError(final String err) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.refreshError(err);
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
  public void updateGeneralInfo() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateGeneralInfo();
      }
    });
  }

  @Override
  public void updateUiConnectivity(final boolean isConnected) {
    // isConnected is captured as its primitive value at call time, so a later change in the caller
    // does not alter what this call delivers.
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateUiConnectivity(isConnected);
      }
    });
  }

}
