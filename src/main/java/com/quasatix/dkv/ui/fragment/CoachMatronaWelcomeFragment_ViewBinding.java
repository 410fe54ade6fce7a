/*
 * Links the welcome layout's list to the fragment field and routes clicks on the contact button to
 * matronaClicked. Lookups use required-view helpers that throw if the id is missing or the view
 * has the wrong type. unbind clears the field and the listener.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class CoachMatronaWelcomeFragment_ViewBinding implements Unbinder {
  public CoachMatronaWelcomeFragment target;

  public View contactMatronaView;

  public CoachMatronaWelcomeFragment_ViewBinding(final CoachMatronaWelcomeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerViewMatrona = Utils.findRequiredViewAsType(source, R.id.recyclerViewMatrona, "field 'mRecyclerViewMatrona'", RecyclerView.class);
    // The contact button has no field on the fragment. It is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.contact_matrona, "method 'matronaClicked'");
    contactMatronaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.matronaClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoachMatronaWelcomeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMatrona = null;

    contactMatronaView.setOnClickListener(null);
    contactMatronaView = null;
  }
}
