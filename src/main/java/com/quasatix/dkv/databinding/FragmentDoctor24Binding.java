/*
 * Holds handles for text inputs, selectors, a document list, an action text and a progress bar,
 * plus an included Doctor24ComponentBinding and two variables, mClickListener and mClickable. The
 * concrete class implements both setters and applies the variables to actionTextView. The message
 * parameter is accepted but not stored.
 */
package com.quasatix.dkv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public abstract class FragmentDoctor24Binding extends ViewDataBinding {
  public final TextView addFolderText;

  public final TextView actionTextView;

  public final ImageView closeImage;

  public final Doctor24ComponentBinding doctor24Component;

  public final CustomClearEditText causeEditText;

  public final CustomSelectTextView familiarSelect;

  public final CustomSelectTextView languageSelect;

  public final CustomClearEditText phoneEditText;

  public final ConstraintLayout messageContainer;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public View.OnClickListener mClickListener;

  /**
   * Boxed so that it can be null, and handed as is to setClickableColor.
   */
  public Boolean mClickable;

  public FragmentDoctor24Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFolder, TextView actionText, ImageView close,
      Doctor24ComponentBinding doctor24Component, CustomClearEditText etCause,
      CustomSelectTextView etFamiliar, CustomSelectTextView etLanguage, CustomClearEditText etPhone,
      AppCompatTextView message, ConstraintLayout messageView, ProgressBar progressBar,
      RecyclerView recyclerAddedDocuments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFolderText = addFolder;
    this.actionTextView = actionText;
    this.closeImage = close;
    this.doctor24Component = doctor24Component;
    // Registers the included binding as contained in this one; the concrete class then runs it
    // from executeBindings and checks it in hasPendingBindings.
    setContainedBinding(this.doctor24Component);
    this.causeEditText = etCause;
    this.familiarSelect = etFamiliar;
    this.languageSelect = etLanguage;
    this.phoneEditText = etPhone;
    this.messageContainer = messageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerAddedDocuments;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setClickable(Boolean clickable);
}
