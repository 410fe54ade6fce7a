/*
 * Binds a HealthFolderLiteFragment to its layout. Five views go into the fragment's fields. The
 * bottom layout passes clicks to addFile, and btn_doctorsend passes clicks to sendFile. The two
 * clickable views are kept here so unbind can detach their listeners, and unbind throws if it is
 * called twice.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthFolderLiteFragment_ViewBinding implements Unbinder {
  public HealthFolderLiteFragment target;

  public View viewBottom;

  public View viewDoctorSend;

  /**
   * Every lookup is required, so a layout without one of these ids makes this constructor throw.
   */
  public HealthFolderLiteFragment_ViewBinding(final HealthFolderLiteFragment target, View source) {
    this.target = target;

    View view;
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", RecyclerView.class);
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'clBottom' and method 'addFile'");
    target.clBottom = Utils.castView(view, R.id.bottom_layout, "field 'clBottom'", ConstraintLayout.class);
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFile();
      }
    });
    target.clDocuments = Utils.findRequiredViewAsType(source, R.id.cl_added_files, "field 'clDocuments'", ConstraintLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // btn_doctorsend has only a handler and no fragment field, so its View is never cast and is
    // referenced only by viewDoctorSend.
    view = Utils.findRequiredView(source, R.id.btn_doctorsend, "method 'sendFile'");
    viewDoctorSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendFile();
      }
    });
  }

  @Override
  public void unbind() {
    HealthFolderLiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTypes = null;
    target.rvFiles = null;
    target.clBottom = null;
    target.clDocuments = null;
    target.mProgressBar = null;

    // Only this binding still references the send button, so this is the one place its listener
    // can be removed.
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewDoctorSend.setOnClickListener(null);
    viewDoctorSend = null;
  }
}
