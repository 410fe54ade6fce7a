/*
 * Decorator for the appointment search results screen that forwards each callback, with its
 * arguments, to the wrapped view. Calls for medical chart list results or failures, option
 * selection, navigation, user info, list refresh and connectivity are each wrapped in a Runnable
 * and passed to threadSpec.execute. initUi alone is forwarded directly on the calling thread. Both
 * navigateTo and onOptionSelected are overloaded, and each overload forwards to the wrapped view's
 * overload with the same parameter list.
 */
package com.quasatix.dkv.mvp.onlineappointments;

import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedOnlineAppointmentsSearchResultsView implements OnlineAppointmentsSearchResultsView{
  public final OnlineAppointmentsSearchResultsView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedOnlineAppointmentsSearchResultsView(OnlineAppointmentsSearchResultsView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override
  public void initUi() {
    // Runs synchronously on the calling thread, unlike every other forward in this class.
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

  /**
   * Two-argument overload that captures both ints: navigateTo(2, 1) reaches the wrapped view as
   * navigateTo(2, 1), not as the single-argument form.
   */
  @Override
  public void navigateTo(final int whereTo, final int option) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.navigateTo(whereTo, option);
      }
    });
  }

  @Override
  public void onMedicalChartListFailed(final String err) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onMedicalChartListFailed(err);
      }
    });
  }

  @Override
  public void onMedicalChartListRetrieved(final MedicalChartListDataEntity data) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onMedicalChartListRetrieved(data);
      }
    });
  }

  @Override
  public void onOptionSelected(final int mainPosition, final int selected) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onOptionSelected(mainPosition, selected);
      }
    });
  }

  /**
   * This overload adds sharedOption and forwards to the matching three-argument method rather than
   * falling back to the two-argument one.
   */
  @Override
  public void onOptionSelected(final int mainPosition, final int selected, final boolean sharedOption) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.onOptionSelected(mainPosition, selected, sharedOption);
      }
    });
  }

  @Override
  public void showUserLoggedInfo(final UserData data) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.showUserLoggedInfo(data);
      }
    });
  }

  /**
   * Carries no data, so the Runnable needs only the wrapped view reference.
   */
  @Override
  public void updateRecyclerView() {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateRecyclerView();
      }
    });
  }

  @Override
  public void updateUiConnectivity(final boolean isConnected) {
    threadSpec.execute(new Runnable() {
      @Override
      public void run() {
        undecoratedView.updateUiConnectivity(isConnected);
      }
    });
  }

}
