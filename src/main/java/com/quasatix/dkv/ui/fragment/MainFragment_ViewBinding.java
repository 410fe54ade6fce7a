/*
 * Attaches MainFragment's views via ButterKnife: the constructor resolves twelve views into
 * fragment fields and wires four debounced click listeners, two of them on views that have no
 * fragment field at all. Every clickable view is also held here so unbind can remove its listener
 * after clearing the fragment's fields; unbind runs once, and a second call throws
 * IllegalStateException.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CircleProgressBar;

public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  public View ivsView;

  public View expandView;

  /**
   * offlineCloseView and collapseView are this binding's only references to their views, since the
   * fragment has no fields for them.
   */
  public View offlineCloseView;

  public View collapseView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // ly_ivs is stored as an untyped View, so only its presence is checked.
    view = Utils.findRequiredView(source, R.id.ly_ivs, "field 'ivsProgress'");
    target.ivsProgress = view;
    // fragment_main_ivs must be a CircleProgressBar from the app's custom views; castView throws
    // if the layout supplies another type.
    view = Utils.findRequiredView(source, R.id.fragment_main_ivs, "field 'mCircleProgress' and method 'ivsClicked'");
    target.mCircleProgress = Utils.castView(view, R.id.fragment_main_ivs, "field 'mCircleProgress'", CircleProgressBar.class);
    ivsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivsClicked();
      }
    });
    target.greeting = Utils.findRequiredViewAsType(source, R.id.tv_label_greeting, "field 'greeting'", TextView.class);
    target.mStateIvs = Utils.findRequiredViewAsType(source, R.id.fragment_main_text_state_ivs, "field 'mStateIvs'", TextView.class);
    target.mBodyOffline = Utils.findRequiredViewAsType(source, R.id.fragment_main_body_offline, "field 'mBodyOffline'", ConstraintLayout.class);
    target.mRecyclerIcons = Utils.findRequiredViewAsType(source, R.id.rv_icons_home, "field 'mRecyclerIcons'", RecyclerView.class);
    target.mRecyclerCarousel = Utils.findRequiredViewAsType(source, R.id.rv_swipe_home, "field 'mRecyclerCarousel'", RecyclerView.class);
    target.mRecyclerCards = Utils.findRequiredViewAsType(source, R.id.recycler_cards, "field 'mRecyclerCards'", RecyclerView.class);
    target.rvPendingTask = Utils.findRequiredViewAsType(source, R.id.rv_pendings, "field 'rvPendingTask'", RecyclerView.class);
    // button_collapse is stored as mButtonCollapse but its click calls expande, while button_exp
    // below calls collapse; keep this pairing when editing either id.
    view = Utils.findRequiredView(source, R.id.button_collapse, "field 'mButtonCollapse' and method 'expande'");
    target.mButtonCollapse = Utils.castView(view, R.id.button_collapse, "field 'mButtonCollapse'", ImageView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expande();
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mProgressHome = Utils.findRequiredViewAsType(source, R.id.progress_home, "field 'mProgressHome'", ProgressBar.class);
    // The error text names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.fragment_main_close_offline, "method 'onOfflineCloseClicked'");
    offlineCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfflineCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_exp, "method 'collapse'");
    collapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collapse();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target is set to null right after this check, so the check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivsProgress = null;
    target.mCircleProgress = null;
    target.greeting = null;
    target.mStateIvs = null;
    target.mBodyOffline = null;
    target.mRecyclerIcons = null;
    target.mRecyclerCarousel = null;
    target.mRecyclerCards = null;
    target.rvPendingTask = null;
    target.mButtonCollapse = null;
    target.mAppBarLayout = null;
    target.mProgressHome = null;

    // Each anonymous listener captures the final target, so leaving one on its view would keep the
    // fragment reachable from that view after unbind.
    ivsView.setOnClickListener(null);
    ivsView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    offlineCloseView.setOnClickListener(null);
    offlineCloseView = null;
    collapseView.setOnClickListener(null);
    collapseView = null;
  }
}
