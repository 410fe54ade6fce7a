/*
 * Decorates a HealthDiaryEventView so that calls reach the wrapped view through threadSpec. Each
 * method except initUi captures its arguments in a Runnable and passes it to threadSpec.execute.
 * The Runnable then calls the same method on the wrapped view with the same values. initUi is
 * forwarded at once on the calling thread. Event list results, refresh errors and user data
 * therefore arrive through threadSpec.
 */
package com.quasatix.dkv.mvp.healhdiary;

import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedHealthDiaryEventView implements HealthDiaryEventView{

  /**
   * The wrapped view; every method here ends in a call on it, either directly or from inside a
   * Runnable.
   */
  public final HealthDiaryEventView undecoratedView;

  /**
   * Decides how each wrapped Runnable is run; initUi bypasses it.
   */
  public final ThreadSpec threadSpec;

  public DecoratedHealthDiaryEventView(HealthDiaryEventView undecoratedView,
      ThreadSpec threadSpec) {
    this.undecoratedView= undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override public void initUi() {
    undecoratedView.initUi();
  }

  @Override public void navigateTo(int destinationCode) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(destinationCode);
      }
    });
  }

  @Override public void onErrorEventList(String errorMessage) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onErrorEventList(errorMessage);
      }
    });
  }

  /**
   * The list and the lazy-loading flag travel together in one Runnable, so the view sees both
   * values from the same call.
   */
  @Override public void onSuccessEventList(HealthDiaryEventListDataEntity event, Boolean type) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccessEventList(event, type);
      }
    });
  }

  @Override public void refreshError(String error) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(error);
      }
    });
  }

  @Override public void sendEventInfo(HealthDiaryEventDataEntity event) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.sendEventInfo(event);
      }
    });
  }

  /**
   * The create entity is captured as a reference, so the view gets the same object the caller
   * passed in.
   */
  @Override public void sendEventToAdd(HealthDiaryEventCreateDataEntity event) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.sendEventToAdd(event);
      }
    });
  }

  @Override public void showUserLoggedInfo(UserData userData) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showUserLoggedInfo(userData);
      }
    });
  }

  @Override public void updateUiConnectivity(boolean isConnectionActive) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUiConnectivity(isConnectionActive);
      }
    });
  }
}
