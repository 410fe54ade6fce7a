/*
 * Connects the summary screen's two text views to the fragment's fields and routes debounced
 * clicks on the go_my_doctors view to goMyDoctors. unbind clears the fields and detaches the click
 * listener; a second unbind throws IllegalStateException.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

/**
 * Binds the views and listeners of OnlineAppointmentsSecondOpinionSummaryFragment (ButterKnife)
 */
public class OnlineAppointmentsSecondOpinionSummaryFragment_ViewBinding implements Unbinder {
  public OnlineAppointmentsSecondOpinionSummaryFragment target;

  /**
   * Only the listener is kept, since no fragment field refers to this view; unbind needs it to
   * remove the listener.
   */
  public View goMyDoctorsView;

  /**
   * Constructor, binds the views of the given fragment and registers its listeners
   *
   * @param pTarget an OnlineAppointmentsSecondOpinionSummaryFragment instance
   * @param pSource the view holding the bound views
   */
  public OnlineAppointmentsSecondOpinionSummaryFragment_ViewBinding(OnlineAppointmentsSecondOpinionSummaryFragment pTarget,
      View pSource) {
    target = pTarget;

    pTarget.mUserConsultOpinion = Utils.findRequiredViewAsType(pSource, R.id.user_consult, "field 'mUserConsultOpinion'", TextView.class);
    pTarget.mDescriptionOpinion = Utils.findRequiredViewAsType(pSource, R.id.description_opinion, "field 'mDescriptionOpinion'", TextView.class);

    // Looked up only for its click handler; it is not cast or stored on the fragment.
    View view = Utils.findRequiredView(pSource, R.id.go_my_doctors, "method 'goMyDoctors'");
    goMyDoctorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pView) {
        pTarget.goMyDoctors();
      }
    });
  }

  public void unbind() {
    OnlineAppointmentsSecondOpinionSummaryFragment pTarget = target;
    // A null target means unbind already ran on this binding.
    if (pTarget == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing these fields leaves the fragment without references to the bound views until it is
    // bound again.
    pTarget.mUserConsultOpinion = null;
    pTarget.mDescriptionOpinion = null;

    goMyDoctorsView.setOnClickListener(null);
    goMyDoctorsView = null;
  }
}
