/*
 * Binds a HealthFolderDetailLiteFragment to an inflated layout. The constructor finds fourteen
 * views by resource id and stores them in the fragment's fields. Eight of those views also get
 * debounced click listeners that call the fragment's handlers. Those eight clickable views are
 * kept in this object's own fields so unbind can detach their listeners later. unbind is the only
 * way to undo the binding: it clears the fragment's view fields and the listeners, and it may run
 * only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class HealthFolderDetailLiteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and then uses that null to
   * reject a second call.
   */
  public HealthFolderDetailLiteFragment target;

  /**
   * Each view* field holds the plain View that a listener was set on, separate from the fragment's
   * typed field. unbind nulls the fragment's fields first and still needs these references to
   * remove the listeners.
   */
  public View viewNextDate;

  public View viewBeforeDate;

  public View viewDropdown;

  public View viewBottom;

  public View viewMonth;

  public View viewYear;

  public View viewAll;

  public View viewWeek;

  /**
   * source is the root that is searched. Every lookup is a required one, so a layout missing any
   * of these ids makes the constructor throw, with the fragment only partly bound. The string
   * passed with each lookup only names the field or method in that error message.
   */
  public HealthFolderDetailLiteFragment_ViewBinding(final HealthFolderDetailLiteFragment target,
      View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the plain View is fetched once and then
    // cast to the field's type, so one instance serves both roles.
    view = Utils.findRequiredView(source, R.id.icn_arrow_right, "field 'ivNextDate' and method 'onNextDateClicked'");
    target.ivNextDate = Utils.castView(view, R.id.icn_arrow_right, "field 'ivNextDate'", ImageView.class);
    viewNextDate = view;
    // DebouncingOnClickListener drops clicks that come right after one it has already passed on,
    // so a quick double tap calls onNextDateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icn_arrow_left, "field 'ivBeforeDate' and method 'onDateBeforeClicked'");
    target.ivBeforeDate = Utils.castView(view, R.id.icn_arrow_left, "field 'ivBeforeDate'", ImageView.class);
    viewBeforeDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateBeforeClicked();
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one step and
    // keeps no extra reference here.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icn_dropdown, "field 'ivDropdown' and method 'onClickDropDown'");
    target.ivDropdown = Utils.castView(view, R.id.icn_dropdown, "field 'ivDropdown'", ImageView.class);
    viewDropdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDropDown();
      }
    });
    // The whole bottom_layout is the click target, so a tap anywhere inside it calls addFile.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'clBottom' and method 'addFile'");
    target.clBottom = Utils.castView(view, R.id.bottom_layout, "field 'clBottom'", ConstraintLayout.class);
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFile();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.etSearchBar, "field 'searchBar'", AppCompatEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'toolbar'", Toolbar.class);
    target.periodLayout = Utils.findRequiredViewAsType(source, R.id.cl_period, "field 'periodLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onMonthSelected'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMonthSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onYearSelected'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllDocumentsSelected'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllDocumentsSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onWeekSelected'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeekSelected();
      }
    });
  }

  @Override
  public void unbind() {
    HealthFolderDetailLiteFragment target = this.target;
    // The first unbind set target to null, so any repeat call fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the view tree be released while the fragment
    // object lives on.
    target.ivNextDate = null;
    target.ivBeforeDate = null;
    target.tvDate = null;
    target.ivDropdown = null;
    target.clBottom = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.searchBar = null;
    target.toolbar = null;
    target.periodLayout = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvAll = null;
    target.tvWeek = null;

    // Removing the listeners stops the views from holding the inner listener classes, which hold
    // the fragment.
    viewNextDate.setOnClickListener(null);
    viewNextDate = null;
    viewBeforeDate.setOnClickListener(null);
    viewBeforeDate = null;
    viewDropdown.setOnClickListener(null);
    viewDropdown = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
  }
}
