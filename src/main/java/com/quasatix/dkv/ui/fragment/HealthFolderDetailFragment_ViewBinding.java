/*
 * Wires HealthFolderDetailFragment's layout into seventeen view fields and nine click handlers.
 * For a view that is both a field and clickable, the constructor finds it once, casts it into the
 * fragment field, keeps its own reference and attaches a debouncing listener. The remaining views
 * are only looked up and cast. unbind first nulls every fragment field and then uses its own
 * references to remove the nine listeners, which is why it keeps those references separately.
 * Every lookup is required, so a layout that lacks any id or uses a different widget type fails
 * here.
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

public class HealthFolderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public HealthFolderDetailFragment target;

  /**
   * Own references to the nine clickable views. unbind needs them because it clears the fragment
   * fields pointing at the same views before it removes the listeners.
   */
  public View viewArrowRight;

  public View viewArrowLeft;

  public View viewDropdown;

  public View viewSwitch;

  public View viewBottomLayout;

  public View viewMonth;

  public View viewYear;

  public View viewAll;

  public View viewWeek;

  /**
   * target is final so the anonymous listeners can call it, and they keep that reference until
   * unbind detaches them.
   */
  public HealthFolderDetailFragment_ViewBinding(final HealthFolderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error on a missing id says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.icn_arrow_right, "field 'ivNextDate' and method 'onNextDateClicked'");
    // castView throws if the view at icn_arrow_right is not an ImageView. The field and the
    // listener therefore come from one lookup of the same view.
    target.ivNextDate = Utils.castView(view, R.id.icn_arrow_right, "field 'ivNextDate'", ImageView.class);
    viewArrowRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icn_arrow_left, "field 'ivBeforeDate' and method 'onDateBeforeClicked'");
    target.ivBeforeDate = Utils.castView(view, R.id.icn_arrow_left, "field 'ivBeforeDate'", ImageView.class);
    viewArrowLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateBeforeClicked();
      }
    });
    // Display-only views such as tvDate get a typed lookup and no listener.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icn_dropdown, "field 'ivDropdown' and method 'onClickDropDown'");
    target.ivDropdown = Utils.castView(view, R.id.icn_dropdown, "field 'ivDropdown'", ImageView.class);
    viewDropdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDropDown();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_familiar_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'switchButton' and method 'onChangeFamiliar'");
    target.switchButton = Utils.castView(view, R.id.iv_switch, "field 'switchButton'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFamiliar();
      }
    });
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    // The whole bottom container is clickable, so a tap anywhere inside it that no child handles
    // reaches onAddButtonClicked.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'clBottom' and method 'onAddButtonClicked'");
    target.clBottom = Utils.castView(view, R.id.bottom_layout, "field 'clBottom'", ConstraintLayout.class);
    viewBottomLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.etSearchBar, "field 'searchBar'", AppCompatEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'toolbar'", Toolbar.class);
    target.periodLayout = Utils.findRequiredViewAsType(source, R.id.cl_period, "field 'periodLayout'", ConstraintLayout.class);
    // Each of the four period selectors (month, year, all, week) passes the clicked view to its
    // handler. The other listeners call their handlers with no argument.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onMonthSelected'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onYearSelected'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onAllDocumentsSelected'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllDocumentsSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onWeekSelected'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekSelected(p0);
      }
    });
  }

  /**
   * As with the other bindings, this runs once: a second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    HealthFolderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the views, and removing the
    // listeners below drops the views' references to the fragment; both steps are needed to
    // release either side.
    target.ivNextDate = null;
    target.ivBeforeDate = null;
    target.tvDate = null;
    target.ivDropdown = null;
    target.tvName = null;
    target.switchButton = null;
    target.tvYears = null;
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

    viewArrowRight.setOnClickListener(null);
    viewArrowRight = null;
    viewArrowLeft.setOnClickListener(null);
    viewArrowLeft = null;
    viewDropdown.setOnClickListener(null);
    viewDropdown = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewBottomLayout.setOnClickListener(null);
    viewBottomLayout = null;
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
