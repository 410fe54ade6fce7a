/*
 * Attaches debouncing click listeners from SecondMainFragment's layout to its methods. The
 * constructor requires four views by id, and unbind removes those listeners. The user icon and
 * label both call profileMyDiaryClicked, and the coach icon and label both call coachClicked. No
 * fragment fields are set, so unbind only drops its own view references, and it throws if called
 * twice.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class SecondMainFragment_ViewBinding implements Unbinder {
  public SecondMainFragment target;

  /**
   * Each view is kept so its listener can be removed in unbind.
   */
  public View iconUserView;

  public View labelUserView;

  public View iconCoachView;

  public View labelCoachView;

  public SecondMainFragment_ViewBinding(final SecondMainFragment target, View source) {
    this.target = target;

    View view;
    // A missing view fails here at bind time, not later on a tap.
    view = Utils.findRequiredView(source, R.id.fragment_main_icon_user, "method 'profileMyDiaryClicked'");
    iconUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileMyDiaryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_label_user, "method 'profileMyDiaryClicked'");
    labelUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profileMyDiaryClicked();
      }
    });
    // Both coach views call coachClicked, whose body is empty.
    view = Utils.findRequiredView(source, R.id.fragment_main_icon_coach, "method 'coachClicked'");
    iconCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.coachClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_main_label_coach, "method 'coachClicked'");
    labelCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.coachClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecondMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    iconUserView.setOnClickListener(null);
    iconUserView = null;
    labelUserView.setOnClickListener(null);
    labelUserView = null;
    iconCoachView.setOnClickListener(null);
    iconCoachView = null;
    labelCoachView.setOnClickListener(null);
    labelCoachView = null;
  }
}
