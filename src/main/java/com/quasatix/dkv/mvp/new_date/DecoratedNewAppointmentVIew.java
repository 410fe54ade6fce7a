/*
 * Wraps a NewAppointmentVIew so that each callback is run through a ThreadSpec instead of on the
 * caller's thread. The one exception is initUi, which goes straight to the wrapped view. Each
 * method builds a Runnable that captures its final arguments and forwards them unchanged to the
 * same method on the wrapped view, and the ThreadSpec decides when and where that Runnable runs.
 */
package com.quasatix.dkv.mvp.new_date;

import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryEventCreateDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedNewAppointmentVIew implements NewAppointmentVIew {

  /**
   * The real view that receives every forwarded call; it is set once in the constructor and never
   * replaced.
   */
  public final NewAppointmentVIew undecoratedView;
  /**
   * Chooses the thread or executor that runs each forwarded Runnable, so the timing of a callback
   * depends on this spec and not on this class.
   */
  public final ThreadSpec threadSpec;

  public DecoratedNewAppointmentVIew(NewAppointmentVIew view, ThreadSpec spec) {
    this.undecoratedView = view;
    this.threadSpec = spec;
  }

  /**
   * The array is captured by reference, so changes the caller makes to it before the Runnable runs
   * are seen by the wrapped view.
   */
  @Override public void familiarNameList(final String[] familiarArray) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.familiarNameList(familiarArray);
      }
    });
  }

  /**
   * Runs synchronously on the calling thread, so the wrapped view's initUi has finished when this
   * returns, unlike the other methods here.
   */
  @Override public void initUi(){
    this.undecoratedView.initUi();
  }

  @Override public void navigateTo(final int itemMenuId) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(itemMenuId);
      }
    });
  }

  @Override public void onError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onError(message);
      }
    });
  }

  @Override public void onSuccess(final HealthDiaryEventCreateDataEntity mDataEntity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccess(mDataEntity);
      }
    });
  }

  @Override public void onSuccessEditEvent(final HealthDiaryEventCreateDataEntity mDataEntity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccessEditEvent(mDataEntity);
      }
    });
  }

  @Override public void refreshError(final String message) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(message);
      }
    });
  }

  @Override public void showFamilyError() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamilyError();
      }
    });
  }

  @Override public void showFamilyInfo(final FamilyDataEntity model) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamilyInfo(model);
      }
    });
  }

  @Override public void showUserLoggedInfo(final UserData userData) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showUserLoggedInfo(userData);
      }
    });
  }

  /**
   * The boolean is copied into the Runnable, so a later connectivity change cannot alter the value
   * this call delivers.
   */
  @Override public void updateUiConnectivity(final boolean isConnected) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUiConnectivity(isConnected);
      }
    });
  }

  @Override public void userClicked() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.userClicked();
      }
    });
  }
}
