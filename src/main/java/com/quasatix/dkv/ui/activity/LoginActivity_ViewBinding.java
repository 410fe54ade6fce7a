/*
 * Binds the login WebView, the loading overlay and the progress bar by id into a LoginActivity's
 * fields, and nulls them on unbind. findRequiredViewAsType fails with the quoted field description
 * when a view is missing or has the wrong type. unbind throws if it runs a second time, because
 * target is already cleared.
 */
package com.quasatix.dkv.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mWvLoginWebview = Utils.findRequiredViewAsType(source, R.id.activity_login_webview, "field 'mWvLoginWebview'", WebView.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.activity_login_loading, "field 'mRlLoading'", RelativeLayout.class);
    target.mProgressLogin = Utils.findRequiredViewAsType(source, R.id.progressBarLogin, "field 'mProgressLogin'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvLoginWebview = null;
    target.mRlLoading = null;
    target.mProgressLogin = null;
  }
}
