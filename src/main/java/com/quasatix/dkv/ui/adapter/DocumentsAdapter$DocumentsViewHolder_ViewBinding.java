/*
 * Binds and unbinds the name view of a DocumentsAdapter.DocumentsViewHolder for ButterKnife, which
 * locates this class by name when ButterKnife.bind is called with that holder.
 */
package com.quasatix.dkv.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasatix.dkv.R;

public class DocumentsAdapter$DocumentsViewHolder_ViewBinding implements Unbinder {
  public DocumentsAdapter.DocumentsViewHolder target;

  public DocumentsAdapter$DocumentsViewHolder_ViewBinding(DocumentsAdapter.DocumentsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or if that view isn't a
    // TextView, so the row layout must contain it.
    target.mNameDocument = Utils.findRequiredViewAsType(source, R.id.name_document, "field 'mNameDocument'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentsAdapter.DocumentsViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameDocument = null;
  }
}
