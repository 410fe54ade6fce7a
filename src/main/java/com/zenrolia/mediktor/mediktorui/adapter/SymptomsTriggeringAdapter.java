/*
 * Fills a list of triggering symptoms. Each row shows the statement's short description and a
 * progress bar for the symptom's positive probability. Every row uses the symptoms_triggering_item
 * layout. The list is replaced through setItems or emptied through removeItems, and neither call
 * notifies the RecyclerView, so the caller must do it.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.SymptomTriggeringVL;
import com.zenrolia.mediktor.lib.model.vo.SymptomTriggeringVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.ConclusionDetailFragment;

public class SymptomsTriggeringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SymptomTriggeringVL items = new SymptomTriggeringVL();

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public ConclusionDetailFragment fragment;
    public int mode;

    public SymptomsTriggeringAdapter(ConclusionDetailFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list set through setItems shows as an empty list instead of failing.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so every row has the same type and TYPE_HEADER is never returned
        // here.
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof SymptomsTriggeringViewHolder) {
            SymptomsTriggeringViewHolder symptomTriggeringHolder = (SymptomsTriggeringViewHolder) viewHolder;

            final SymptomTriggeringVO currentSymptom = items.get(position);

            symptomTriggeringHolder.tvname.setText(currentSymptom.getStatement().getDescriptionShort());
            // The probability is scaled to a percent and then cast, which truncates: 0.876 becomes
            // 87.6 and then 87 on the bar.
            double probPrepocesada = currentSymptom.getPositiveProbability()*100;
            int intProb = (int)probPrepocesada;
            symptomTriggeringHolder.progressBar.setProgress(intProb);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;


            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.symptoms_triggering_item, parent, false);
            return MediktorApp.getInstance().getNewInstance(SymptomsTriggeringViewHolder.class,v);
    }

    /**
     * Clears the list in place. Since setItems keeps the caller's list by reference, that list is
     * emptied too.
     */
    public void removeItems() {
        items.clear();
    }

    public void setItems(SymptomTriggeringVL items) {
        this.items = items;
    }

}
