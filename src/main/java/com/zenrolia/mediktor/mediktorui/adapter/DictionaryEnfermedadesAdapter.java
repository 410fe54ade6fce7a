/*
 * Feeds a RecyclerView from a ConclusionVL in which entries whose error code is "index" render as
 * section headers and all others as tappable rows. setItems installs the list, and every count,
 * type and bind call reads it directly, so callers must notify the adapter after changing it.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it. Tapping a row opens the detail screen for that conclusion.
 * getTextToShowInBubble supplies the first letter of an entry for a scroll bubble.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ConclusionVL;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDetailActivity;

public class DictionaryEnfermedadesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BubbleTextGetter {

    // Type of items in the RecyclerView
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;

    /**
     * Held by reference: setItems stores the given list itself, and removeItems clears that same
     * list.
     */
    public ConclusionVL items;

    @Override
    public int getItemViewType(int position) {
        // Example: an entry with error code "index" returns TYPE_HEADER, while one with a null
        // code or any other code, such as "x", falls through to TYPE_ITEM.
        if(this.items.get(position).getErrorCode() != null) {
            if (this.items.get(position).getErrorCode().equals("index")) {
                return TYPE_HEADER;
            }

        }
        return TYPE_ITEM;
    }

    public void removeItems(){
        if(this.items.size()>0){
            this.items.clear();
        }
    }

    public void setItems(ConclusionVL items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {

        if (items != null) {
            if (items.get(pos) == null && (items.size() == 0 || pos < 0)) {
                return "";
            }
            // Example: a description "Asthma" gives the bubble text "A".
            return String.valueOf(items.get(pos).getDescription().substring(0, 1));
        }
        return "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof DictionaryEnfermedadesViewHolder){
            DictionaryEnfermedadesViewHolder patologiaHolder = (DictionaryEnfermedadesViewHolder) holder;

            patologiaHolder.tvname.setText(items.get(position).getDescription());

            // The color is set on every bind, so a recycled view always shows the row color.
            patologiaHolder.tvname.setTextColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(),R.color.GR1));

            patologiaHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Activity activity = MediktorApp.getInstance().getCurrentActivity();
                    if(activity != null ) {

                        // The listener uses the position captured at bind time, so it opens the
                        // entry that was at that index when the row was last bound.
                        if(items.get(position) != null ) {
                            // The target screen class is resolved through getExtendedClass, and
                            // the whole conclusion entry is passed under the "conclusion" key.
                            Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(ConclusionDetailActivity.class));
                            intent.putExtra("conclusion", items.get(position));
                            activity.startActivity(intent);
                        }

                    }
                }
            });

        }

        if(holder instanceof DictionaryHeaderViewHolder){
            DictionaryHeaderViewHolder headerHolder = (DictionaryHeaderViewHolder) holder;
            headerHolder.tvname.setText(items.get(position).getDescription());

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only TYPE_HEADER selects the header layout; any other type value gets the row layout and
        // holder.
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_header, parent, false);

            // Holders are built by getNewInstance, with the inflated view as the only constructor
            // argument.
            return MediktorApp.getInstance().getNewInstance(DictionaryHeaderViewHolder.class, new Object[] { itemView });
        }
        else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_enfermedad_item, parent, false);

            return MediktorApp.getInstance().getNewInstance(DictionaryEnfermedadesViewHolder.class, new Object[] { itemView });
        }
    }
}
