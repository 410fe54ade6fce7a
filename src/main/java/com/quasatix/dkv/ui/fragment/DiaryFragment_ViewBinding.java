/*
 * Wires DiaryFragment's view fields and click handlers to the views of an inflated layout, and
 * later releases them. The constructor looks up each required view by id in source and casts it to
 * the widget type the fragment field expects. It keeps every clickable view in its own field so
 * that unbind can remove the listeners later. Each click passes through a
 * DebouncingOnClickListener that calls the matching fragment method. unbind nulls the fragment's
 * fields and detaches those listeners, and it may run only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class DiaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mean the bindings are already
   * cleared.
   */
  public DiaryFragment target;

  /**
   * This and the other view* fields keep the clickable views so unbind can detach their listeners
   * after the fragment's own fields are nulled.
   */
  public View viewImageArrowLeft;

  public View viewDayOneNumber;

  public View viewDayTwoNumber;

  public View viewDayThreeNumber;

  public View viewDayFourNumber;

  public View viewAddDateButton;

  public View viewImageArrowRight;

  public DiaryFragment_ViewBinding(final DiaryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws rather than returning null when the id is absent or the view
    // has another type, so a layout missing any of these ids fails here at bind time.
    target.mRecyclerEvent = Utils.findRequiredViewAsType(source, R.id.recycler_event, "field 'mRecyclerEvent'", RecyclerView.class);
    // The description string names both the field and the click method, and is only used in the
    // error message if the id is not found.
    view = Utils.findRequiredView(source, R.id.image_arrow_left, "field 'mImageArrowLeft' and method 'leftDates'");
    target.mImageArrowLeft = Utils.castView(view, R.id.image_arrow_left, "field 'mImageArrowLeft'", ImageView.class);
    viewImageArrowLeft = view;
    // The debouncing listener drops a repeat tap that lands before the previous click has been
    // handled, so leftDates does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the target captured from the constructor parameter, not this.target, so clearing
        // the field in unbind does not stop the call; removing the listener does.
        target.leftDates();
      }
    });
    // The day name views are bound as plain fields with no click handler, unlike the day number
    // views below.
    target.mDayOne = Utils.findRequiredViewAsType(source, R.id.content_day_one_name, "field 'mDayOne'", TextView.class);
    target.mDayTwo = Utils.findRequiredViewAsType(source, R.id.content_day_two_name, "field 'mDayTwo'", TextView.class);
    target.mDayThree = Utils.findRequiredViewAsType(source, R.id.content_day_three_name, "field 'mDayThree'", TextView.class);
    target.mDayFour = Utils.findRequiredViewAsType(source, R.id.content_day_four_name, "field 'mDayFour'", TextView.class);
    // Each of the four day number views is both a fragment field and a click target, each with its
    // own handler method.
    view = Utils.findRequiredView(source, R.id.day_one_number, "field 'mDayNumberOne' and method 'oneDayClicked'");
    target.mDayNumberOne = Utils.castView(view, R.id.day_one_number, "field 'mDayNumberOne'", TextView.class);
    viewDayOneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oneDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.day_two_number, "field 'mDayNumberTwo' and method 'twoDayClicked'");
    target.mDayNumberTwo = Utils.castView(view, R.id.day_two_number, "field 'mDayNumberTwo'", TextView.class);
    viewDayTwoNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twoDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.day_three_number, "field 'mDayNumberThree' and method 'threeDayClicked'");
    target.mDayNumberThree = Utils.castView(view, R.id.day_three_number, "field 'mDayNumberThree'", TextView.class);
    viewDayThreeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.threeDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.day_four_number, "field 'mDayNumberFour' and method 'fourDayClicked'");
    target.mDayNumberFour = Utils.castView(view, R.id.day_four_number, "field 'mDayNumberFour'", TextView.class);
    viewDayFourNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fourDayClicked();
      }
    });
    target.mMonthName = Utils.findRequiredViewAsType(source, R.id.tv_name_month, "field 'mMonthName'", TextView.class);
    target.mEmptyDates = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyDates'", TextView.class);
    // Bound as a plain View with no type check, so any widget type under this id is accepted.
    target.mLayout = Utils.findRequiredView(source, R.id.date_component, "field 'mLayout'");
    target.mImageDotOne = Utils.findRequiredViewAsType(source, R.id.dot_one, "field 'mImageDotOne'", ImageView.class);
    target.mImageDotTwo = Utils.findRequiredViewAsType(source, R.id.dot_two, "field 'mImageDotTwo'", ImageView.class);
    target.mImageDotThree = Utils.findRequiredViewAsType(source, R.id.dot_three, "field 'mImageDotThree'", ImageView.class);
    target.mImageDotFour = Utils.findRequiredViewAsType(source, R.id.dot_four, "field 'mImageDotFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_date_button, "field 'mAddButton' and method 'addEvent'");
    target.mAddButton = Utils.castView(view, R.id.add_date_button, "field 'mAddButton'", Button.class);
    viewAddDateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addEvent();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The right arrow has a click handler but no fragment field, so unbind removes its listener
    // but clears no field for it.
    view = Utils.findRequiredView(source, R.id.image_arrow_right, "method 'rightDates'");
    viewImageArrowRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightDates();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled so the fragment's fields can still be cleared
    // below.
    DiaryFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerEvent = null;
    target.mImageArrowLeft = null;
    target.mDayOne = null;
    target.mDayTwo = null;
    target.mDayThree = null;
    target.mDayFour = null;
    target.mDayNumberOne = null;
    target.mDayNumberTwo = null;
    target.mDayNumberThree = null;
    target.mDayNumberFour = null;
    target.mMonthName = null;
    target.mEmptyDates = null;
    target.mLayout = null;
    target.mImageDotOne = null;
    target.mImageDotTwo = null;
    target.mImageDotThree = null;
    target.mImageDotFour = null;
    target.mAddButton = null;
    target.progressBar = null;

    // Listeners are removed through the saved view references because the fragment's fields were
    // already set to null above.
    viewImageArrowLeft.setOnClickListener(null);
    viewImageArrowLeft = null;
    viewDayOneNumber.setOnClickListener(null);
    viewDayOneNumber = null;
    viewDayTwoNumber.setOnClickListener(null);
    viewDayTwoNumber = null;
    viewDayThreeNumber.setOnClickListener(null);
    viewDayThreeNumber = null;
    viewDayFourNumber.setOnClickListener(null);
    viewDayFourNumber = null;
    viewAddDateButton.setOnClickListener(null);
    viewAddDateButton = null;
    viewImageArrowRight.setOnClickListener(null);
    viewImageArrowRight = null;
  }
}
