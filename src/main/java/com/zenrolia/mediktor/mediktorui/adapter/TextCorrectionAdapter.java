/*
 * Lists text corrections for a typed motive in one of two row styles, chosen by mode. Mode 0 gives
 * a row that shows the slice of the old motive each correction replaces, beside the corrected
 * word. Any other mode gives a notice row with only the corrected word. setItems must supply the
 * list and the original text together. mode is read each time a row type is requested, so change
 * it before notifying.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.TextCorrectionVL;
import com.zenrolia.mediktor.lib.model.vo.TextCorrectionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.SymptomAquisitionFragment;

public class TextCorrectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public TextCorrectionVL items = new TextCorrectionVL();
    public SymptomAquisitionFragment fragment;
    public String oldmotive;

    public int mode;

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_ITEM1 = 1;
    public static final int TYPE_ITEM2 = 2;

    public TextCorrectionAdapter(SymptomAquisitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on mode, never on position, so all rows share one style; any value
        // other than 0 or 1 falls to TYPE_ITEM2.
        if(mode==0){
            return TYPE_ITEM;
        } else if (mode==1){
            return TYPE_ITEM1;
        } else {
            return TYPE_ITEM2;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CorrectionViewHolder) {

            final TextCorrectionVO currentCorrection = items.get(position);

            CorrectionViewHolder correctionsHolder = (CorrectionViewHolder) viewHolder;

            // The correction's inner indexes cut the original text. For the oldmotive "my
            // hedache", with begin 3 and end 10, this yields "hedache". Indexes outside the text,
            // or a null oldmotive, make substring throw.
            String motiveToCorrect = oldmotive.substring(currentCorrection.getInnerIndexBegin(), currentCorrection.getInnerIndexEnd());
            correctionsHolder.tvToCorrect.setText(motiveToCorrect);
            correctionsHolder.tvCorrected.setText(currentCorrection.getWord());

            // The last row hides its divider. The other branch sets it visible again because a
            // recycled holder keeps its previous setting.
            if(position==(items.size()-1)){
                correctionsHolder.divider.setVisibility(View.GONE);
            } else {
                correctionsHolder.divider.setVisibility(View.VISIBLE);
            }


            correctionsHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            if(viewHolder instanceof CorrectionAvisoViewHolder){
                final TextCorrectionVO currentCorrection = items.get(position);

                CorrectionAvisoViewHolder correctionsHolder = (CorrectionAvisoViewHolder) viewHolder;

                correctionsHolder.tvCorrected.setText(currentCorrection.getWord());

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // TYPE_ITEM1 and TYPE_ITEM2 both fall into the else branch, so they share the notice
        // layout and holder.
        if(viewType==0){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_correction, parent, false);
            return MediktorApp.getInstance().getNewInstance(CorrectionViewHolder.class,v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_correction_aviso, parent, false);
            return MediktorApp.getInstance().getNewInstance(CorrectionAvisoViewHolder.class,v);
        }
    }

    public void removeItems() {
        items.clear();
    }

    /**
     * The corrections and the text they index into are set together, so the indexes always refer
     * to the matching text; nothing is notified here.
     */
    public void setItems(TextCorrectionVL items, String oldmotive) {
        this.items = items;
        this.oldmotive = oldmotive;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
