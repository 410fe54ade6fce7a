/*
 * Renders a SessionConclusionsVO into five views: the urgency button, result description,
 * recommendation, urgency layout and urgency level text. setSessionConclusions, or setVariable
 * with id 12, stores the value, sets bit 0x1L and requests a rebind, while invalidateAll sets
 * 0x2L. executeBindings copies and clears the flags, reads the value's fields once, works out
 * whether the conclusion list is empty and which urgency to show, then calls each adapter when
 * 0x1L or 0x2L was set. Bits 0x4L and 0x8L live only inside one pass and record which emptiness
 * branch was taken.
 */
package com.quasatix.dkv.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.quasatix.dkv.R;
import com.quasatix.dkv.ui.binding.BindingAdapter;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO;

import quatavel.model.RFValueList;

public class FragmentCheckSymptomBindingImpl extends FragmentCheckSymptomBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill slots 6 to 26; slots 0 to 5, absent here, hold the root
        // layoutContent and the five views that executeBindings updates.
        sViewsWithIds.put(R.id.symptom_toolbar, 6);
        sViewsWithIds.put(R.id.image_arrow, 7);
        sViewsWithIds.put(R.id.toolbar_text, 8);
        sViewsWithIds.put(R.id.image_close, 9);
        sViewsWithIds.put(R.id.ilness, 10);
        sViewsWithIds.put(R.id.rv_ilness, 11);
        sViewsWithIds.put(R.id.rv_relevant, 12);
        sViewsWithIds.put(R.id.view_separator, 13);
        sViewsWithIds.put(R.id.urgency, 14);
        sViewsWithIds.put(R.id.layout_views, 15);
        sViewsWithIds.put(R.id.urgency_low, 16);
        sViewsWithIds.put(R.id.urgency_middle, 17);
        sViewsWithIds.put(R.id.urgency_high, 18);
        sViewsWithIds.put(R.id.ly_buttons, 19);
        sViewsWithIds.put(R.id.download_inform, 20);
        sViewsWithIds.put(R.id.ask_doctor, 21);
        sViewsWithIds.put(R.id.cl_pdf_view, 22);
        sViewsWithIds.put(R.id.save_document, 23);
        sViewsWithIds.put(R.id.share_document, 24);
        sViewsWithIds.put(R.id.pdf_view, 25);
        sViewsWithIds.put(R.id.progress_bar_mediktor, 26);
    }

    public FragmentCheckSymptomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots: indices 0 to 5 for the root and the bound views, and 6 to 26 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public FragmentCheckSymptomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[21]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[22]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[15]
            , (LinearLayoutCompat) bindings[19]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (PDFView) bindings[25]
            , (ProgressBar) bindings[26]
            , (RecyclerView) bindings[11]
            , (ExpandableListView) bindings[12]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (Toolbar) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[14]
            , (View) bindings[18]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[13]
            );
        // Tags are cleared on the six views in slots 0 to 5, which are the root and the five views
        // updated in executeBindings.
        this.urgencyButton.setTag(null);
        this.resultDescriptionText.setTag(null);
        this.layoutContent.setTag(null);
        this.recommendationText.setTag(null);
        this.urgencyLayout.setTag(null);
        this.urgencyLevelText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2L, so the first pass renders even while
        // mSessionConclusions is still null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that one pass works on a single value even if the setter runs
        // again in the meantime.
        SessionConclusionsVO sessionConclusions = mSessionConclusions;
        String sessionConclusionsSummarySessionRecommendation = null;
        int shownUrgency = 0;
        Integer sessionConclusionsUrgencyEnum;
        String sessionConclusionsResultDescription;
        boolean conclusionListEmpty;

        if ((dirtyFlags & 0x3L) != 0) {
            RFValueList sessionConclusionsSummarySessionConclusionList;
            // A null value leaves every derived field null, and the emptiness test below treats
            // that as an empty list.
            if (sessionConclusions != null) {
                sessionConclusionsSummarySessionRecommendation = sessionConclusions.getSummarySessionRecommendation();
                sessionConclusionsUrgencyEnum = sessionConclusions.getUrgencyEnum();
                sessionConclusionsSummarySessionConclusionList = sessionConclusions.getSummarySessionConclusionList();
                sessionConclusionsResultDescription = sessionConclusions.getResultDescription();
            } else {
                sessionConclusionsResultDescription = null;
                sessionConclusionsUrgencyEnum = null;
                sessionConclusionsSummarySessionConclusionList = null;
            }
            // A null list counts as size 0, so null and empty both give true; a list of 3 items
            // gives false.
            conclusionListEmpty = (sessionConclusionsSummarySessionConclusionList != null
                    ? sessionConclusionsSummarySessionConclusionList.size() : 0) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(conclusionListEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        // Bit 0x4L marks a non-empty list and is what allows the urgency enum to
                        // be unboxed just below; with an empty list it stays clear.
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            sessionConclusionsResultDescription = null;
            sessionConclusionsUrgencyEnum = null;
            conclusionListEmpty = false;
        }
        // safeUnbox turns a null Integer into 0, so a non-empty list with no urgency enum yields
        // 0; with an empty list the enum is not read and 0 is used.
        int safeUnboxUrgencyEnum = (dirtyFlags & 0x4L) != 0
                ? ViewDataBinding.safeUnbox(sessionConclusionsUrgencyEnum) : 0;
        // Example: an empty or missing list shows -1 whatever the enum holds, while a list of 2
        // items with urgency enum 3 shows 3.
        if ((dirtyFlags & 0x3L) != 0) {
            // -1 when there are no conclusions, otherwise the urgency level
            shownUrgency = conclusionListEmpty ? -1 : safeUnboxUrgencyEnum;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The urgency button and the level text get the raw enum, which may be null, while the
            // urgency layout gets shownUrgency, so only the layout sees -1 for an empty list.
            BindingAdapter.urgencyShowButton(this.urgencyButton, sessionConclusionsUrgencyEnum);
            // The result description is set as plain text, while the recommendation goes to
            // showHtmlText; both stay null when the value is null.
            TextViewBindingAdapter.setText(this.resultDescriptionText, sessionConclusionsResultDescription);
            BindingAdapter.showHtmlText(this.recommendationText, sessionConclusionsSummarySessionRecommendation);
            BindingAdapter.urgencyShowView(this.urgencyLayout, shownUrgency);
            BindingAdapter.urgencyLevel(this.urgencyLevelText, sessionConclusionsUrgencyEnum);
        }
    }
    @Override
    public void setSessionConclusions(SessionConclusionsVO SessionConclusions) {
        this.mSessionConclusions = SessionConclusions;
        synchronized(this) {
            // Only bit 0x1L is set here, but executeBindings reruns every adapter whenever this
            // bit or the invalidate bit 0x2L is present.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the sessionConclusions id that setSessionConclusions notifies.
        if (12 == variableId) {
            setSessionConclusions((SessionConclusionsVO) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2L. Because every update is keyed on 0x3L, this
            // forces the same full redraw as setting the value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sessionConclusions
        flag 1 (0x2L): null
        flag 2 (0x4L): summarySessionConclusionList is not empty
        flag 3 (0x8L): summarySessionConclusionList is empty
    flag mapping end*/
}
