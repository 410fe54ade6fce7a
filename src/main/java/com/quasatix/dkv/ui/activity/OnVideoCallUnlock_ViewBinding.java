/*
 * Wires the accept and discard images of an OnVideoCallUnlock screen: the constructor finds each
 * view by id, stores it in the target's field and attaches a click listener that calls the
 * matching target method; unbind later releases all of them, once.
 */
package com.quasatix.dkv.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class OnVideoCallUnlock_ViewBinding implements Unbinder {
  public OnVideoCallUnlock target;

  public View acceptView;

  public View discardView;

  public OnVideoCallUnlock_ViewBinding(OnVideoCallUnlock target) {
    // With no source view given, the lookups search the window's decor view, so the activity's
    // content must already be set or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public OnVideoCallUnlock_ViewBinding(final OnVideoCallUnlock target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.accept, "field 'mImageCalling' and method 'answerDoctor'");
    target.mImageCalling = Utils.castView(view, R.id.accept, "field 'mImageCalling'", ImageView.class);
    acceptView = view;
    // The debouncing listener drops clicks that arrive before the first is handled, so a double
    // tap does not run answerDoctor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.answerDoctor();
      }
    });
    view = Utils.findRequiredView(source, R.id.discard, "field 'mImageDiscard' and method 'discardCall'");
    target.mImageDiscard = Utils.castView(view, R.id.discard, "field 'mImageDiscard'", ImageView.class);
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.discardCall();
      }
    });
  }

  @Override
  public void unbind() {
    OnVideoCallUnlock target = this.target;
    // A second unbind throws here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCalling = null;
    target.mImageDiscard = null;

    acceptView.setOnClickListener(null);
    acceptView = null;
    discardView.setOnClickListener(null);
    discardView = null;
  }
}
