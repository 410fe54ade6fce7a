/*
 * Connects twelve views of the main fragment's layout to six click handlers on FirstMainFragment,
 * with each icon and its matching label calling the same handler. The constructor looks up every
 * view by id from the inflated source view, stores it in a field and attaches a ButterKnife
 * DebouncingOnClickListener that forwards the click to the target. The fields exist so that unbind
 * can later detach those listeners. unbind must run at most once, after which the binding holds no
 * views and no fragment.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class FirstMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose handlers receive the clicks. unbind sets it to null, and that null is what
   * marks the binding as cleared.
   */
  public FirstMainFragment target;

  /**
   * Each View field keeps its looked-up view only so unbind can remove the listener; none of these
   * views is written into the fragment itself.
   */
  public View viewIconCarpetaDiary;

  public View viewLabelMyDiary;

  public View viewIconCarpetaSalud;

  public View viewLabelCarpetaSalud;

  public View viewMyDoctors;

  public View viewLabelMyDoctors;

  public View viewIconQc;

  public View viewLabelQc;

  public View viewIconFamiliares;

  public View viewLabelFamiliares;

  public View viewIconDigitalD;

  public View viewLabelDigitalD;

  /**
   * Every lookup is required: findRequiredView throws, using the quoted description in its
   * message, if the id is absent from source. A layout lacking any of the twelve ids therefore
   * breaks at bind time rather than at click time. The listeners capture the final parameter
   * target, not the field, so they keep calling the fragment until unbind removes them.
   */
  public FirstMainFragment_ViewBinding(final FirstMainFragment target, View source) {
    this.target = target;

    View view;
    // Icon and label of the same entry share one handler, so tapping either has the same effect.
    // The same pattern repeats below for the folder, doctors, qc, family and digitalD entries.
    view = Utils.findRequiredView(source, R.id.fragment_main_icon_carpeta_diary, "method 'healthMyDiaryClicked'");
    viewIconCarpetaDiary = view;
    // The debouncing listener ignores clicks that arrive before the main thread has run its posted
    // re-enable step, so a quick double tap reaches healthMyDiaryClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthMyDiaryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_label_mydiary, "method 'healthMyDiaryClicked'");
    viewLabelMyDiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthMyDiaryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_icon_carpetasalud, "method 'healthFolderClicked'");
    viewIconCarpetaSalud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthFolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_label_carpetasalud, "method 'healthFolderClicked'");
    viewLabelCarpetaSalud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthFolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_my_doctors, "method 'doctorClicked'");
    viewMyDoctors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doctorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_label_my_doctors, "method 'doctorClicked'");
    viewLabelMyDoctors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doctorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_icon_qc, "method 'qcClicked'");
    viewIconQc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qcClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_label_qc, "method 'qcClicked'");
    viewLabelQc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qcClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_icon_familiares, "method 'familyClicked'");
    viewIconFamiliares = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.familyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_label_familiares, "method 'familyClicked'");
    viewLabelFamiliares = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.familyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_icon_digitald, "method 'digitalDClicked'");
    viewIconDigitalD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.digitalDClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_label_digitald, "method 'digitalDClicked'");
    viewLabelDigitalD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.digitalDClicked();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, so teardown must call this exactly once. target is
   * cleared first so that the check fails on every later call.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener is what actually releases the fragment, because the anonymous
    // listeners hold their own reference to it. Nulling the field alone would leave the views
    // pointing at the fragment.
    viewIconCarpetaDiary.setOnClickListener(null);
    viewIconCarpetaDiary = null;
    viewLabelMyDiary.setOnClickListener(null);
    viewLabelMyDiary = null;
    viewIconCarpetaSalud.setOnClickListener(null);
    viewIconCarpetaSalud = null;
    viewLabelCarpetaSalud.setOnClickListener(null);
    viewLabelCarpetaSalud = null;
    viewMyDoctors.setOnClickListener(null);
    viewMyDoctors = null;
    viewLabelMyDoctors.setOnClickListener(null);
    viewLabelMyDoctors = null;
    viewIconQc.setOnClickListener(null);
    viewIconQc = null;
    viewLabelQc.setOnClickListener(null);
    viewLabelQc = null;
    viewIconFamiliares.setOnClickListener(null);
    viewIconFamiliares = null;
    viewLabelFamiliares.setOnClickListener(null);
    viewLabelFamiliares = null;
    viewIconDigitalD.setOnClickListener(null);
    viewIconDigitalD = null;
    viewLabelDigitalD.setOnClickListener(null);
    viewLabelDigitalD = null;
  }
}
