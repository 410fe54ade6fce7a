/*
 * Holds view handles for a screen that shows session conclusions, including urgency,
 * recommendation, result description and a PDF view, together with its single variable, a
 * SessionConclusionsVO. The concrete binding passes in twenty-seven views from its mapped array.
 * This constructor keeps twenty-one of them, some under new field names such as downloadInformText
 * and progressBar, and drops ilness, layoutViews, lyButtons, symptomToolbar, urgency and
 * viewSeparator. setSessionConclusions is left to the concrete binding, which stores the value in
 * mSessionConclusions and redraws the result views from it.
 */
package com.quasatix.dkv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO;

public abstract class FragmentCheckSymptomBinding extends ViewDataBinding {
  public final Button askDoctorButton;

  /**
   * Receives the conclusions' urgency enum in the concrete binding, whereas askDoctorButton is
   * only a handle.
   */
  public final Button urgencyButton;

  public final ConstraintLayout clPdfView;

  public final AppCompatTextView downloadInformText;

  public final AppCompatTextView resultDescriptionText;

  public final ImageView arrowImage;

  public final ImageView closeImage;

  public final ConstraintLayout layoutContent;

  public final AppCompatTextView recommendationText;

  public final ConstraintLayout urgencyLayout;

  public final PDFView pdfView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerIllnessList;

  public final ExpandableListView recyclerRelevant;

  public final ImageView shareDocumentButton;

  public final ImageView saveDocument;

  public final AppCompatTextView toolbarText;

  public final AppCompatTextView urgencyLevelText;

  public final View urgencyHighView;

  public final View urgencyLowView;

  public final View urgencyMiddleView;

  /**
   * The value last passed to setSessionConclusions; it is null until set, and the concrete binding
   * treats null like an empty conclusion list.
   */
  public SessionConclusionsVO mSessionConclusions;

  /**
   * Parameter order must match the casts in the concrete binding's call, so a view has to be added
   * to both places together; a mismatch stores the wrong view or makes a cast fail.
   */
  public FragmentCheckSymptomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button askDoctorButton, Button urgencyButton, ConstraintLayout clPdfView,
      AppCompatTextView downloadInform, AppCompatTextView resultDescription, AppCompatTextView ilness,
      ImageView imageArrow, ImageView imageClose, ConstraintLayout layoutContent,
      LinearLayout layoutViews, LinearLayoutCompat lyButtons, AppCompatTextView recommendation,
      ConstraintLayout urgencyLayout, PDFView pdfView, ProgressBar progressBarMediktor,
      RecyclerView rvIlness, ExpandableListView rvRelevant, ImageView saveDocument,
      ImageView shareDocument, Toolbar symptomToolbar, AppCompatTextView toolbarText,
      AppCompatTextView urgencyLevel, AppCompatTextView urgency, View urgencyHigh,
      View urgencyLow, View urgencyMiddle, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askDoctorButton = askDoctorButton;
    this.urgencyButton = urgencyButton;
    this.clPdfView = clPdfView;
    this.downloadInformText = downloadInform;
    this.resultDescriptionText = resultDescription;
    this.arrowImage = imageArrow;
    this.closeImage = imageClose;
    this.layoutContent = layoutContent;
    this.recommendationText = recommendation;
    this.urgencyLayout = urgencyLayout;
    this.pdfView = pdfView;
    this.progressBar = progressBarMediktor;
    this.recyclerIllnessList = rvIlness;
    this.recyclerRelevant = rvRelevant;
    this.shareDocumentButton = shareDocument;
    this.saveDocument = saveDocument;
    this.toolbarText = toolbarText;
    this.urgencyLevelText = urgencyLevel;
    this.urgencyHighView = urgencyHigh;
    this.urgencyLowView = urgencyLow;
    this.urgencyMiddleView = urgencyMiddle;
  }

  /**
   * Implementations store the value, set dirty bit 0x1L and request a rebind.
   */
  public abstract void setSessionConclusions(SessionConclusionsVO sessionConclusions);
}
