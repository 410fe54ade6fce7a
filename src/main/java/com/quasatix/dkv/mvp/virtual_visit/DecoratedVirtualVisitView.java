/*
 * Wraps another VirtualVisitView and forwards each call to it unchanged. Every method except
 * initUi packs its call into a Runnable and hands it to the supplied ThreadSpec, so the ThreadSpec
 * decides on which thread, and when, the wrapped view runs it. No state is kept besides the two
 * final references. The wrapped view receives calls in whatever order the ThreadSpec runs the
 * posted Runnables.
 */
package com.quasatix.dkv.mvp.virtual_visit;

import com.quasatix.dkv.api.entity.MediktorResponse;
import com.quasatix.dkv.api.entity.audit.response.AuditResponse;
import com.quasatix.dkv.entity.ClientDataEntity;
import com.quasatix.dkv.entity.FamilyDataEntity;
import com.quasatix.dkv.entity.MedicalChartListDataEntity;
import com.quasatix.dkv.entity.UserData;

import me.panavtec.threaddecoratedview.views.ThreadSpec;

public class DecoratedVirtualVisitView implements VirtualVisitView {

  /**
   * The real view that each method finally calls; being final, it is never replaced after
   * construction.
   */
  public final VirtualVisitView undecoratedView;
  /**
   * Decides where each forwarded call executes; execute is called once per forwarded method call.
   */
  public final me.panavtec.threaddecoratedview.views.ThreadSpec threadSpec;

  /**
   * Neither argument is checked: a null threadSpec fails at the first forwarding call, and a null
   * view fails only inside the Runnable.
   */
  public DecoratedVirtualVisitView(VirtualVisitView undecoratedView,
      ThreadSpec threadSpec) {
    this.undecoratedView = undecoratedView;
    this.threadSpec = threadSpec;
  }

  /**
   * Unlike every other method here, initUi bypasses the ThreadSpec, so the wrapped view's initUi
   * runs synchronously on the calling thread before this method returns.
   */
  public void initUi() {
    undecoratedView.initUi();
  }

  /**
   * The Runnable captures the userData reference, not a copy. If the ThreadSpec defers execution,
   * the wrapped view sees any changes made to that object in the meantime, and the same holds for
   * every object argument forwarded below.
   */
  public void showUserLoggedInfo(UserData userData) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showUserLoggedInfo(userData);
      }
    });
  }

  public void showFamilyInfo(FamilyDataEntity familyData) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamilyInfo(familyData);
      }
    });
  }

  public void showFamilyDataFetchingError(String error) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamilyDataFetchingError(error);
      }
    });
  }

  public void onClientDataRetrieved(ClientDataEntity clientDataEntity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onClientDataRetrieved(clientDataEntity);
      }
    });
  }

  public void onClientDataFailed(String error) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onClientDataFailed(error);
      }
    });
  }

  public void onMedicalChartRetrieved(MedicalChartListDataEntity medicalChartListDataEntity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onMedicalChartRetrieved(medicalChartListDataEntity);
      }
    });
  }

  public void onMedicalChartFailed(String error) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onMedicalChartFailed(error);
      }
    });
  }

  public void openDigitalDoctor() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.openDigitalDoctor();
      }
    });
  }

  public void refreshError(String errorMessage) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.refreshError(errorMessage);
      }
    });
  }

  public void updateUiConnectivity(boolean isConnected) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateUiConnectivity(isConnected);
      }
    });
  }

  public void familiarNameList(String[] switchList) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.familiarNameList(switchList);
      }
    });
  }

  /**
   * The int arguments of both navigateTo overloads are captured by value, so nothing the caller
   * does afterwards can alter the forwarded call.
   */
  public void navigateTo(int menuItem) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(menuItem);
      }
    });
  }

  public void navigateTo(int menuItem, int activity) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.navigateTo(menuItem, activity);
      }
    });
  }

  public void signMediktor(MediktorResponse mediktorResponse) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.signMediktor(mediktorResponse);
      }
    });
  }

  public void signMediktorError(String errorMessage) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.signMediktorError(errorMessage);
      }
    });
  }

  public void signFamilyMediktor(MediktorResponse mediktorResponse) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.signFamilyMediktor(mediktorResponse);
      }
    });
  }

  public void signFamilyMediktorError(String errorMessage) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.signFamilyMediktorError(errorMessage);
      }
    });
  }

  public void updateFamilyInfo(FamilyDataEntity familyData) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.updateFamilyInfo(familyData);
      }
    });
  }

  public void showFamilyError(String error) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.showFamilyError(error);
      }
    });
  }

  public void onAuditSendSuccess(AuditResponse auditResponse) {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onAuditSendSuccess(auditResponse);
      }
    });
  }

  /**
   * With no argument to capture, this Runnable carries only the call itself; the wrapped view gets
   * no detail about the failure.
   */
  public void onAuditSendFailed() {
    threadSpec.execute(new Runnable() {
      @Override public void run() {
        undecoratedView.onAuditSendFailed();
      }
    });
  }
}
