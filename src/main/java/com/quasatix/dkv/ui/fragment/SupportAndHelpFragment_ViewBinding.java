/*
 * Connects a SupportAndHelpFragment to the views inside a given root view. The constructor assigns
 * the message field and the phone text view, then attaches click listeners to six views, each
 * forwarding to one handler method. Each clickable view is kept in a field so that unbind can
 * later remove its listener. unbind reverses all of this once and throws if it is called again.
 * The listeners are DebouncingOnClickListener instances, which filter out rapid repeated clicks
 * before calling doClick.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class SupportAndHelpFragment_ViewBinding implements Unbinder {
  public SupportAndHelpFragment target;

  public View tvCallLinkView;

  public View btnSendView;

  public View clInitialHelpView;

  public View clTermsView;

  public View clFaqView;

  public View clPrivacityView;

  public SupportAndHelpFragment_ViewBinding(final SupportAndHelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the failing binding in that error.
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'phoneNumber'", TextView.class);
    // The view is looked up by id, so the listener goes to whatever view in this layout has that
    // id.
    view = Utils.findRequiredView(source, R.id.tvCallLink, "method 'onCall'");
    tvCallLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'sendEmail'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_initial_help, "method 'onInitialHelpClicked'");
    clInitialHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInitialHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tems, "method 'onTermsClick'");
    clTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_faq, "method 'onFaqClicked'");
    clFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFaqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_privacity, "method 'onPrivacityClick'");
    clPrivacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacityClick();
      }
    });
  }

  @Override
  public void unbind() {
    SupportAndHelpFragment target = this.target;
    // target is read and nulled before anything else, so a second call fails immediately instead
    // of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMessage = null;
    target.phoneNumber = null;

    // Removing each listener stops the views from calling back into the fragment after unbinding.
    tvCallLinkView.setOnClickListener(null);
    tvCallLinkView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    clInitialHelpView.setOnClickListener(null);
    clInitialHelpView = null;
    clTermsView.setOnClickListener(null);
    clTermsView = null;
    clFaqView.setOnClickListener(null);
    clFaqView = null;
    clPrivacityView.setOnClickListener(null);
    clPrivacityView = null;
  }
}
