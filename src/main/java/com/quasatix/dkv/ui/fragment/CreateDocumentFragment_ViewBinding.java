/*
 * Connects a CreateDocumentFragment to the widgets of its layout. The constructor looks up each
 * required view by id, stores it in the matching public field of the fragment, and routes clicks
 * on the save button to onAddDocument through a debouncing listener. unbind reverses this by
 * clearing the fields and the click listener, and it can be called once per binding.
 */
package com.quasatix.dkv.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.custom_view.CustomClearEditText;
import com.quasatix.dkv.ui.custom_view.CustomSelectTextView;

public class CreateDocumentFragment_ViewBinding implements Unbinder {
  public CreateDocumentFragment target;

  /**
   * Keeps the save button so unbind can remove its listener even after the fragment's field is
   * cleared.
   */
  public View buttonSaveView;

  public CreateDocumentFragment_ViewBinding(final CreateDocumentFragment target, View source) {
    this.target = target;

    // Each lookup fails when the view is missing or of another type; the quoted text names the
    // field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'etName'", CustomClearEditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'etDescription'", AppCompatEditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.tv_file_date, "field 'etDate'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save_button, "field 'buttonSave' and method 'onAddDocument'");
    target.buttonSave = Utils.castView(view, R.id.save_button, "field 'buttonSave'", Button.class);
    buttonSaveView = view;
    // The debouncing listener ignores rapid repeated clicks, so onAddDocument is not started twice
    // for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddDocument();
      }
    });
    target.subfolderSelect = Utils.findRequiredViewAsType(source, R.id.subfolder, "field 'subfolderSelect'", CustomSelectTextView.class);
    target.userSelect = Utils.findRequiredViewAsType(source, R.id.user, "field 'userSelect'", CustomSelectTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateDocumentFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etDescription = null;
    target.etDate = null;
    target.buttonSave = null;
    target.subfolderSelect = null;
    target.userSelect = null;
    target.progressBar = null;
    target.tvFile = null;

    // Removes the listener so the button no longer holds a reference to the fragment.
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
  }
}
