/*
 * Wraps a HistoricalView so that results reach the wrapped view through threadSpec. These cover
 * coach availability, family, activity list, document download and user info, along with
 * navigation and external-app calls. Each method except initUi captures its arguments in a
 * Runnable and passes it to threadSpec.execute. The Runnable calls the same method on
 * undecoratedView with the same arguments. initUi is called on the wrapped view at once, on the
 * caller's thread. Both fields are final and are set only in the constructor.
 */
package com.quasatix.dkv.mvp.healhdiary;

import com.quasatix.dkv.api.entity.coach_available.AvailableCoachResponse;
import com.quasatix.dkv.entity.DownloadFileDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.HealthDiaryActivityListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedHistoricalView implements HistoricalView {

  /**
   * Receives every call, either directly or when threadSpec runs the Runnable.
   */
  public final HistoricalView undecoratedView;

  /**
   * Runs the Runnables built by every forwarding method in this class.
   */
  public final ThreadSpec threadSpec;

  public DecoratedHistoricalView(HistoricalView undecoratedView, ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  @Override public void initUi() {
    undecoratedView.initUi();
  }

  /**
   * The response, the date and the selected family member id are captured together, so the view
   * receives all three in a single call.
   */
  @Override public void coachAvailable(AvailableCoachResponse data, String date,
      String mSelectedFamiliarId) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.coachAvailable(data, date, mSelectedFamiliarId);
      }
    });
  }

  @Override public void coachError(String error) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.coachError(error);
      }
    });
  }

  /**
   * The array reference is captured, not its contents, so changes made to the array before
   * threadSpec runs the Runnable are seen by the view.
   */
  @Override public void familiarNameList(String[] nameArray) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.familiarNameList(nameArray);
      }
    });
  }

  @Override public void navigateTo(int destinationCode) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(destinationCode);
      }
    });
  }

  /**
   * Download failure and success go to separate view methods, and each is dispatched through
   * threadSpec.
   */
  @Override public void onDownloadDocumentError(String errorMessage) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onDownloadDocumentError(errorMessage);
      }
    });
  }

  @Override public void onDownloadDocumentSuccess(DownloadFileDataEntity data) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onDownloadDocumentSuccess(data);
      }
    });
  }

  @Override public void onErrorActivitiesList(String errorMessage) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onErrorActivitiesList(errorMessage);
      }
    });
  }

  @Override public void onLoggedUserInfoSucess(UserData data) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onLoggedUserInfoSucess(data);
      }
    });
  }

  /**
   * The list, the lazy-load flag and the page count are forwarded in the order the interface
   * declares them.
   */
  @Override public void onSuccessActivitiesList(HealthDiaryActivityListDataEntity activityList, Boolean type, Integer numberPages) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onSuccessActivitiesList(activityList, type, numberPages);
      }
    });
  }

  @Override public void openExternalApp(String nameApp) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.openExternalApp(nameApp);
      }
    });
  }

  @Override public void refreshError(String errorMessage) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(errorMessage);
      }
    });
  }

  @Override public void showFamilyError(String error) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamilyError(error);
      }
    });
  }

  @Override public void showFamilyInfo(FamilyDataEntity response) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamilyInfo(response);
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
