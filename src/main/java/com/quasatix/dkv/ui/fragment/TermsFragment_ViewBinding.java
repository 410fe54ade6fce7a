/*
 * Assigns the fragment's WebView field from the given root view and clears it again on unbind. A
 * second unbind throws.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class TermsFragment_ViewBinding implements Unbinder {
  public TermsFragment target;

  public TermsFragment_ViewBinding(TermsFragment target, View source) {
    this.target = target;

    // Throws if fragment_terms_body is missing or is not a WebView.
    target.wv_body = Utils.findRequiredViewAsType(source, R.id.fragment_terms_body, "field 'wv_body'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_body = null;
  }
}
