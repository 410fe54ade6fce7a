/*
 * Turns clicks on the first main page into view commands. The health diary, family, health folder
 * and online appointment actions each navigate to a ChildGenerator fragment code. The digital
 * doctor and qc actions call dedicated view methods instead. Attaching the view triggers initUi.
 */
package com.quasatix.dkv.mvp.first_main_page;

import com.ml.architecture.mvp.presenter.Presenter;
import com.ml.architecture.mvp.presenter.view_injector.ViewInjector;
import com.quasatix.dkv.ui.generator.ChildGenerator;

public class FirstMainPresenter extends Presenter<FirstMainView> {

  public FirstMainPresenter(ViewInjector viewInjector) {
    super(viewInjector, FirstMainView.class);
  }

  @Override public void onViewAttached() {
    getView().initUi();
  }

  public void healthMyDiaryClicked() {
    getView().navigateTo(ChildGenerator.FRAGMENT_HEALTH_DIARY);
  }

  public void familyClicked() {
    getView().navigateTo(ChildGenerator.FRAGMENT_FAMILY);
  }

  /**
   * Forwards the connectivity state unchanged; a null Boolean fails when it is unboxed for the
   * view.
   */
  public void connectivityChanged(Boolean isConnectionActive) {
    getView().updateUiConnectivity(isConnectionActive);
  }

  public void healthFolderClicked() {
    getView().navigateTo(ChildGenerator.FRAGMENT_HEALTHFOLDER);
  }

  public void digitalDoctorClicked() {
    getView().openDigitalDoctor();
  }

  public void qcClicked() {
    getView().openExternalAppHome();
  }

  /**
   * Leads to the online appointments fragment through the same navigateTo path as the other
   * fragment buttons.
   */
  public void medicalServices() {
    getView().navigateTo(ChildGenerator.FRAGMENT_ONLINE_APPOINTMENTS);
  }
}
