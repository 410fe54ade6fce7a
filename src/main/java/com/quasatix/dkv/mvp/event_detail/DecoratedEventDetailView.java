/*
 * Forwards every EventDetailView call to a wrapped view. All methods except initUi wrap the call
 * in a Runnable and hand it to the ThreadSpec, so those view updates run wherever and whenever
 * that ThreadSpec runs them rather than on the caller's thread. Arguments are captured as final
 * locals so each Runnable sees the values from the moment of the call.
 */
package com.quasatix.dkv.mvp.event_detail;

import com.quasatix.dkv.api.entity.AppointmentDeleteRequest;
import com.quasatix.dkv.entity.AppointmentDataEntity;
import com.quasatix.dkv.entity.DeleteEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedEventDetailView implements EventDetailView {
  /**
   * Receives every forwarded call; it is set once in the constructor and never replaced.
   */
  public final EventDetailView undecoratedView;
  /**
   * Decides where each Runnable is run; every method except initUi depends on it.
   */
  public final ThreadSpec threadSpec;

  public DecoratedEventDetailView(EventDetailView view, ThreadSpec threadSpec) {
    undecoratedView = view;
    this.threadSpec = threadSpec;
  }

  /**
   * Not routed through threadSpec, so initUi runs synchronously on the caller's thread, unlike
   * every other method here.
   */
  public void initUi() {
    undecoratedView.initUi();
  }

  public void navigateTo(final int page) {
    // The page index is captured now, but the real view sees it only when threadSpec runs the
    // Runnable.
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(page);
      }
    });
  }

  public void onError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onError(message);
      }
    });
  }

  @Override
  public void onErrorDeleteOnline(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onErrorDeleteOnline(message);
      }
    });
  }

  @Override
  public void onErrorEventList(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onErrorEventList(message);
      }
    });
  }

  public void onErrorOnline(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onErrorOnline(message);
      }
    });
  }

  public void onLoggedUserInfoSucess(final UserData userData) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onLoggedUserInfoSucess(userData);
      }
    });
  }

  @Override
  public void onRequestForDeleteEventReady(final AppointmentDeleteRequest request,
      final Integer appointmentId) {
    // Both values are captured unchanged; appointmentId is a boxed Integer and is passed on even
    // if null.
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onRequestForDeleteEventReady(request,appointmentId);
      }
    });
  }

  public void onSuccess(final DeleteEventDataEntity healthEventDeleteResponse) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccess(healthEventDeleteResponse);
      }
    });
  }

  @Override
  public void onSuccessDeleteOnline(final Boolean healthEventDeleteResponse) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccessDeleteOnline(healthEventDeleteResponse);
      }
    });
  }

  /**
   * The showDetail flag travels with the entity so the wrapped view receives the same pair it was
   * called with.
   */
  public void onSuccessOnline(final AppointmentDataEntity entity, final boolean showDetail) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccessOnline(entity,showDetail);
      }
    });
  }

  public void refreshError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(message);
      }
    });
  }

  @Override
  public void showEventDetailFromList(final HealthDiaryEventDataEntity healthDiaryEventDataEntity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showEventDetailFromList(healthDiaryEventDataEntity);
      }
    });
  }

  /**
   * Connectivity changes are deferred like the other callbacks, so several quick changes reach the
   * view in the order threadSpec runs them.
   */
  public void updateUiConnectivity(final boolean connectivity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUiConnectivity(connectivity);
      }
    });
  }
}
