/*
 * Connects the views of a VirtualVisitFragment's layout to its fields and wires three clickable
 * views to its methods, in the Butter Knife pattern. The constructor looks up each view by id
 * under the given root, failing if a view is absent or has the wrong type. It keeps the three
 * clickable views in its own fields so unbind can detach their listeners. unbind clears the target
 * first, then nulls the fragment's view fields and removes the listeners, so a second call throws
 * instead of running twice.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class VirtualVisitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null here as a sign the bindings
   * were already cleared.
   */
  public VirtualVisitFragment target;

  /**
   * Kept apart from the fragment's field so the listener can still be removed after unbind has
   * nulled that field.
   */
  public View viewChangeFamiliar;

  public View viewMed24;

  public View viewSymptom;

  public VirtualVisitFragment_ViewBinding(final VirtualVisitFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mSpecialitiesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_specialities, "field 'mSpecialitiesRecycler'", RecyclerView.class);
    target.mNestedScrollViewRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_specialities_scroll, "field 'mNestedScrollViewRecycler'", NestedScrollView.class);
    target.mTvFamilyName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvFamilyName'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_change_familiar, "field 'mChangeFamiliar' and method 'onChangeFamiliar'");
    target.mChangeFamiliar = Utils.castView(view, R.id.iv_change_familiar, "field 'mChangeFamiliar'", ImageView.class);
    viewChangeFamiliar = view;
    // Butter Knife's debouncing listener ignores a click that follows another one too closely, so
    // a double tap runs onChangeFamiliar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeFamiliar();
      }
    });
    // The view is stored in the fragment as a plain View, so no cast is needed here.
    view = Utils.findRequiredView(source, R.id.cl_med24, "field 'med24h' and method 'navigateDoctor24h'");
    target.med24h = view;
    viewMed24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.navigateDoctor24h();
      }
    });
    view = Utils.findRequiredView(source, R.id.symptom, "field 'symptomChecker' and method 'symptomClicked'");
    target.symptomChecker = view;
    viewSymptom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.symptomClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VirtualVisitFragment target = this.target;
    // Reading the target into a local and nulling the field before anything else makes any later
    // call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mSpecialitiesRecycler = null;
    target.mNestedScrollViewRecycler = null;
    target.mTvFamilyName = null;
    target.mChangeFamiliar = null;
    target.med24h = null;
    target.symptomChecker = null;

    // Listeners are detached from the saved views, because the fragment's own references were
    // nulled just above.
    viewChangeFamiliar.setOnClickListener(null);
    viewChangeFamiliar = null;
    viewMed24.setOnClickListener(null);
    viewMed24 = null;
    viewSymptom.setOnClickListener(null);
    viewSymptom = null;
  }
}
