/*
 * Binds the username label and the photo view of a HomeActivity layout into its fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. A missing
 * view or a view of the wrong type fails with the quoted field description. unbind works only
 * once, because a second call finds target already null and throws.
 */
package com.quasatix.dkv.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quasatix.dkv.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.menu_username, "field 'mTvUsername'", TextView.class);
    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.menu_photo, "field 'mUserPhoto'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsername = null;
    target.mUserPhoto = null;
  }
}
