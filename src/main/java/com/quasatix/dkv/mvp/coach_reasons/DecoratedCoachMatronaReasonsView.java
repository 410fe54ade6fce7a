/*
 * Wraps a CoachMatronaReasonsView. Each callback except initUi is packed into a Runnable and
 * handed to a ThreadSpec, which decides the thread it runs on. The wrapped view then receives the
 * same arguments unchanged. Parameters are final so the anonymous Runnables can capture them.
 * initUi goes straight to the wrapped view on the caller's thread.
 */
package com.quasatix.dkv.mvp.coach_reasons;

import com.quasatix.dkv.api.entity.CreateCoachResponse;
import com.quasatix.dkv.entity.CoachReasonsOpenCloseDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedCoachMatronaReasonsView implements CoachMatronaReasonsView {
  public final CoachMatronaReasonsView undecoratedView;
  public final ThreadSpec threadSpec;

  public DecoratedCoachMatronaReasonsView(CoachMatronaReasonsView undecoratedView,
      ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  /**
   * Not sent through threadSpec, so the wrapped view's initUi runs at once, on whatever thread the
   * caller is on.
   */
  @Override
  public void initUi() {
    undecoratedView.initUi();
  }

  @Override
  public void navigateTo(final int menuOption) {
    // The wrapped view is called only when threadSpec runs this Runnable, which need not happen
    // before navigateTo returns.
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(menuOption);
      }
    });
  }

  @Override
  public void createSuccess(final CreateCoachResponse createCoachResponse) {
    // The response is captured by reference, so the view sees the object as it is when the
    // Runnable runs.
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.createSuccess(createCoachResponse);
      }
    });
  }

  @Override
  public void createError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.createError(message);
      }
    });
  }

  @Override
  public void updateUiConnectivity(final boolean isConnected) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUiConnectivity(isConnected);
      }
    });
  }

  @Override
  public void getOpenList(final CoachReasonsOpenCloseDataEntity coachReasonsOpenCloseDataEntity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.getOpenList(coachReasonsOpenCloseDataEntity);
      }
    });
  }

  @Override
  public void refreshError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(message);
      }
    });
  }

  @Override
  public void getOpenListError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.getOpenListError(message);
      }
    });
  }

  @Override
  public void showUserLoggedInfo(final UserData userLoggedInfo) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showUserLoggedInfo(userLoggedInfo);
      }
    });
  }
}
