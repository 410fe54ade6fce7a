/*
 * Binds HistoricalFragment's views through ButterKnife: the constructor resolves eighteen views by
 * id into the fragment's fields and attaches a debounced click listener to ten of them, each
 * forwarding to one fragment method. The ten clickable views are also kept in this object's own
 * fields so unbind can detach their listeners after nulling the fragment's fields. Construct it
 * once the layout holding all these ids exists, and call unbind exactly once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HistoricalFragment_ViewBinding implements Unbinder {
  public HistoricalFragment target;

  /**
   * Kept so unbind can remove the month listener; the fragment's mTvMonth refers to the same view
   * but is nulled before listeners are removed.
   */
  public View monthView;

  public View yearView;

  public View allPeriodView;

  public View weekView;

  public View activityView;

  public View periodView;

  public View dropdownView;

  public View changeFamiliarView;

  public View arrowLeftView;

  public View arrowRightView;

  /**
   * target is final because each anonymous listener below captures it, so those listeners hold the
   * fragment until unbind removes them from their views.
   */
  public HistoricalFragment_ViewBinding(final HistoricalFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it is first looked up untyped so the error text can name
    // both field and method, then cast for the field and kept for unbind.
    View view;
    // rvTypeActivity is read from id horizontalScrollView and must be a RecyclerView, otherwise
    // this lookup throws IllegalStateException.
    target.rvTypeActivity = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'rvTypeActivity'", RecyclerView.class);
    target.mRecyclerTaskHistorical = Utils.findRequiredViewAsType(source, R.id.recycler_historical, "field 'mRecyclerTaskHistorical'", RecyclerView.class);
    target.mLyPeriod = Utils.findRequiredViewAsType(source, R.id.ly_period, "field 'mLyPeriod'", LinearLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mConstraintDate = Utils.findRequiredViewAsType(source, R.id.cl_date, "field 'mConstraintDate'", ConstraintLayout.class);
    // Stored as a plain View, so no type check applies.
    target.mConstraintActAndPeriod = Utils.findRequiredView(source, R.id.constraintLayout2, "field 'mConstraintActAndPeriod'");
    // If any lookup from here on throws, the constructor stops with earlier fragment fields
    // already set and later listeners never attached.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onMonthSelected'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    monthView = view;
    // ButterKnife's debounced listener drops clicks that arrive before its posted re-enable runs
    // on the main thread, so a fast double tap calls onMonthSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'mTvYear' and method 'onYearSelected'");
    target.mTvYear = Utils.castView(view, R.id.tv_year, "field 'mTvYear'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearSelected();
      }
    });
    // Id tv_all_period feeds field mTvAll and handler onAllSelected; the names differ from the id,
    // so renaming the id in the layout must be matched here.
    view = Utils.findRequiredView(source, R.id.tv_all_period, "field 'mTvAll' and method 'onAllSelected'");
    target.mTvAll = Utils.castView(view, R.id.tv_all_period, "field 'mTvAll'", TextView.class);
    allPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onWeekSelected'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'mTextViewActivity' and method 'onShowFilterActivity'");
    target.mTextViewActivity = Utils.castView(view, R.id.tv_activity, "field 'mTextViewActivity'", TextView.class);
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowFilterActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_period, "field 'mTextViewPeriod' and method 'onShowFilterPeriod'");
    target.mTextViewPeriod = Utils.castView(view, R.id.tv_period, "field 'mTextViewPeriod'", TextView.class);
    periodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowFilterPeriod();
      }
    });
    view = Utils.findRequiredView(source, R.id.icn_dropdown, "field 'mIvDropdown' and method 'onClickDropDown'");
    target.mIvDropdown = Utils.castView(view, R.id.icn_dropdown, "field 'mIvDropdown'", ImageView.class);
    dropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDropDown();
      }
    });
    // These two views have no handlers, so they are bound with a typed lookup and not kept in this
    // binding.
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTextViewName'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBarHistorical, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_change_historical, "field 'mChangeFamiliar' and method 'onChangeFamiliar'");
    target.mChangeFamiliar = Utils.castView(view, R.id.iv_change_historical, "field 'mChangeFamiliar'", ImageView.class);
    changeFamiliarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFamiliar();
      }
    });
    view = Utils.findRequiredView(source, R.id.icn_arrow_left, "field 'mArrowLeft' and method 'onDateBeforeClicked'");
    target.mArrowLeft = Utils.castView(view, R.id.icn_arrow_left, "field 'mArrowLeft'", ImageView.class);
    arrowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateBeforeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icn_arrow_right, "field 'mArrowRight' and method 'onNextDateClicked'");
    target.mArrowRight = Utils.castView(view, R.id.icn_arrow_right, "field 'mArrowRight'", ImageView.class);
    arrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextDateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HistoricalFragment target = this.target;
    // A null target means unbind already ran; this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer references views of a layout it has
    // finished with.
    target.rvTypeActivity = null;
    target.mRecyclerTaskHistorical = null;
    target.mLyPeriod = null;
    target.mTvDate = null;
    target.mConstraintDate = null;
    target.mConstraintActAndPeriod = null;
    target.mTvMonth = null;
    target.mTvYear = null;
    target.mTvAll = null;
    target.mTvWeek = null;
    target.mTextViewActivity = null;
    target.mTextViewPeriod = null;
    target.mIvDropdown = null;
    target.mTextViewName = null;
    target.mProgressBar = null;
    target.mChangeFamiliar = null;
    target.mArrowLeft = null;
    target.mArrowRight = null;

    // Removing each listener breaks the view-to-fragment reference the anonymous listeners
    // created; these fields are non-null here because a constructed binding has set all ten.
    monthView.setOnClickListener(null);
    monthView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    allPeriodView.setOnClickListener(null);
    allPeriodView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    periodView.setOnClickListener(null);
    periodView = null;
    dropdownView.setOnClickListener(null);
    dropdownView = null;
    changeFamiliarView.setOnClickListener(null);
    changeFamiliarView = null;
    arrowLeftView.setOnClickListener(null);
    arrowLeftView = null;
    arrowRightView.setOnClickListener(null);
    arrowRightView = null;
  }
}
