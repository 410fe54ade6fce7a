/*
 * Binds HealthDiaryFragment's tab layout and view pager fields to the views with ids tabs and
 * view_pager. Binding fails at that point if either view is missing or of the wrong type. unbind
 * clears both fields and throws if called a second time.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quasatix.dkv.R;

public class HealthDiaryFragment_ViewBinding implements Unbinder {
  public HealthDiaryFragment target;

  public HealthDiaryFragment_ViewBinding(HealthDiaryFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HealthDiaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
