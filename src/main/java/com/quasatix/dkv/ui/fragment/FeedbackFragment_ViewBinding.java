/*
 * Binds the rating bar and send button of a FeedbackFragment to views in a given layout and routes
 * clicks on the send button to onSendClicked. unbind reverses this and may be called only once.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  public FeedbackFragment target;

  public View sendButtonView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so the
    // layout must contain both views.
    target.rb_rating = Utils.findRequiredViewAsType(source, R.id.fragment_feedback_ratingbar, "field 'rb_rating'", AppCompatRatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_feedback_send, "field 'b_send' and method 'onSendClicked'");
    target.b_send = Utils.castView(view, R.id.fragment_feedback_send, "field 'b_send'", Button.class);
    sendButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls onSendClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_rating = null;
    target.b_send = null;

    // The listener is removed so the button no longer points at the fragment after unbind.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
