/*
 * Shows a fixed-shape ranking list of strings. Positions 0 and 5 are headers, positions 1 to 4 are
 * plain ranking rows, and every position after 5 is a row with an icon. setItems sets the list,
 * and binding reads it directly. Plain rows and icon rows both show their position as the rank
 * number and a progress value of ten times that position.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

import java.util.List;

public class DictionaryRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Type of items in the RecyclerView
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_ICON = 2;

    public List<String> items;

    @Override
    public int getItemViewType(int position) {
        // The layout depends only on the position, never on the string content. Example: position
        // 3 gives TYPE_ITEM, position 5 gives TYPE_HEADER and position 7 gives TYPE_ICON.
        if(position == 0 ){
            return TYPE_HEADER;
        }
        else if(position == 5) {
            return TYPE_HEADER;
        }
        else if(position > 5) {
            return TYPE_ICON;
        }
        else {
            return TYPE_ITEM;
        }
    }

    public void removeItems(){
        if(this.items.size()>0){
            this.items.clear();
        }
    }

    public void setItems(List<String> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof DictionaryRankingViewHolder){
            DictionaryRankingViewHolder patologiaHolder = (DictionaryRankingViewHolder) holder;

            patologiaHolder.tvname.setText(items.get(position));
            // Example: the row at position 3 shows rank "3" and progress 30.
            patologiaHolder.tvranking.setText(String.valueOf(position));
            patologiaHolder.progressbar.setProgress(position * 10);
        }

        if(holder instanceof DictionaryRankingIconViewHolder){
            DictionaryRankingIconViewHolder iconPatologiaHolder = (DictionaryRankingIconViewHolder) holder;

            iconPatologiaHolder.tvname.setText(items.get(position));
            iconPatologiaHolder.tvranking.setText(String.valueOf(position));
            iconPatologiaHolder.progressbar.setProgress(position * 10);
        }

        // Header rows show the string at their position as the section title.
        if(holder instanceof DictionaryHeaderViewHolder){
            DictionaryHeaderViewHolder headerHolder = (DictionaryHeaderViewHolder) holder;
            headerHolder.tvname.setText(items.get(position));

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than TYPE_HEADER or TYPE_ICON, including TYPE_ITEM, gets the plain
        // ranking layout.
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_header, parent, false);

            return MediktorApp.getInstance().getNewInstance(DictionaryHeaderViewHolder.class, new Object[] { itemView });
        }
        else if (viewType == TYPE_ICON) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_ranking_icon, parent, false);

            return MediktorApp.getInstance().getNewInstance(DictionaryRankingIconViewHolder.class, new Object[] { itemView });
        }
        else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_ranking_item, parent, false);

            return MediktorApp.getInstance().getNewInstance(DictionaryRankingViewHolder.class, new Object[] { itemView });
        }
    }
}
