/*
 * Holds handles for a content layout, an image view, a PDF view and an included
 * Doctor24ComponentBinding, which the constructor registers with setContainedBinding. The
 * dividerDoctor view is accepted but not stored, and no variables are declared.
 */
package com.quasatix.dkv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentDocumentViewerBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final ImageView documentImage;

  public final PDFView pdfView;

  public final Doctor24ComponentBinding doctor24Component;

  public FragmentDocumentViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutContent, View dividerDoctor,
      Doctor24ComponentBinding doctor24Component, ImageView imageView, PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from the parameters: layoutContent becomes contentLayout, and imageView
    // becomes documentImage.
    this.contentLayout = layoutContent;
    this.documentImage = imageView;
    this.pdfView = pdfView;
    this.doctor24Component = doctor24Component;
    setContainedBinding(this.doctor24Component);
  }
}
