/*
 * Base binding type for a layout with a PDF viewer; its constructor forwards the binding
 * component, root and field count upward.
 */
package com.raldavex.ivs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentPdfBinding extends ViewDataBinding {
  public FragmentPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
