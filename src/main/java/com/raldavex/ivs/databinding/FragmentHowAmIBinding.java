/*
 * Typed holder for a profile layout with no binding variables. It holds a SimpleDraweeView, two
 * text views, a date EditText, two Spinners and a plain View field for an included section.
 * Subclass constructors pass the views in parameter order, and the inflate methods build one from
 * fragment_how_am_i through the data-binding library.
 */
package com.raldavex.ivs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for fragment_how_am_i: the user's photo, name, score version, birth date, gender and blood group, and the included history lists.
 */
public abstract class FragmentHowAmIBinding extends ViewDataBinding {
  public final android.widget.Spinner bloodGroupSpinner;
  public final android.widget.EditText editTextBirthDate;
  public final android.widget.Spinner genderSpinner;
  /**
   * Typed only as View, so code that uses the included section must cast it or look up its
   * children itself.
   */
  public final android.view.View history;
  public final android.widget.TextView ivsText;
  public final android.widget.TextView nameText;
  /**
   * A Fresco view; Fresco must be initialized before this layout is inflated.
   */
  public final com.facebook.drawee.view.SimpleDraweeView userImageView;

  public FragmentHowAmIBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Spinner bloodGroupSpinner,
      android.widget.EditText editTextBirthDate,
      android.widget.Spinner genderSpinner,
      android.view.View history,
      android.widget.TextView ivsText,
      android.widget.TextView nameText,
      com.facebook.drawee.view.SimpleDraweeView userImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodGroupSpinner = bloodGroupSpinner;
    this.editTextBirthDate = editTextBirthDate;
    this.genderSpinner = genderSpinner;
    this.history = history;
    this.ivsText = ivsText;
    this.nameText = nameText;
    this.userImageView = userImageView;
  }

  public static FragmentHowAmIBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHowAmIBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentHowAmIBinding) ViewDataBinding.inflateInternal(inflater, com.raldavex.ivs.R.layout.fragment_how_am_i, root, attachToRoot, component);
  }
}
