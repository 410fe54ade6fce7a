/*
 * Lists medical specialties from a SpecialtyVL. Each row shows a name, an optional image and a
 * count of connected specialists. setItems installs the list, which getItemCount, onBindViewHolder
 * and the click handler all read directly, and the context given to the constructor is used for
 * image loading. Tapping a row resolves the specialty through SpecialtyBO and opens the section
 * screen with its id. getTextToShowInBubble gives the first letter of a name for a scroll bubble.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.model.vl.SpecialtyVL;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.SingleSectionActivity;

public class DictionarySpecialtiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BubbleTextGetter {

    // Type of items in the RecyclerView
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;

    public SpecialtyVL items;
    /**
     * This context is passed to Glide for every image load in this adapter.
     */
    public Context context;

    public DictionarySpecialtiesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is reported as TYPE_HEADER, but onCreateViewHolder does not read the type, so
        // every row, including the first, uses the specialty holder.
        if(position == 0 ){
            return TYPE_HEADER;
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

    public void setItems(SpecialtyVL items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {

        // Example: a name "Cardiology" gives "C", and a null list or null entry gives an empty
        // string.
        return items != null && items.get(pos)!=null
                ? String.valueOf(items.get(pos).getName().substring(0, 1))
                : "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof DictionarySpecialtiesViewHolder){
            DictionarySpecialtiesViewHolder spHolder = (DictionarySpecialtiesViewHolder) holder;

            spHolder.tvname.setText(items.get(position).getName());

            // Clearing first keeps a recycled view from showing the previous row's image when the
            // new entry has no image, and cancels any pending load into that view.
            Glide.clear(spHolder.ivimage);
            if(items.get(position).getImage() != null) {
                Glide.with(context).load(items.get(position).getImage()).into(spHolder.ivimage);
            }

            spHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Activity activity = MediktorApp.getInstance().getCurrentActivity();
                    if(activity != null ) {

                        if(items.get(position) != null ) {
                            Intent intent = new Intent(activity, MediktorApp.getInstance().getExtendedClass(SingleSectionActivity.class));

                            // The id is read from the entry that SpecialtyBO.getSpecialtyById
                            // returns, not from the list entry, and is passed on as "sectionID".
                            String sectionId = MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(items.get(position).getSpecialtyId()).getSpecialtyId();

                            intent.putExtra("sectionID", sectionId);
                            activity.startActivity(intent);
                        }

                    }
                }
            });

            // Example: a count of 3 shows "3 " followed by the localized text. A count of 0 or
            // less hides the label with GONE, so it takes up no space.
            if(items.get(position).getActiveExternUserCount() > 0 ) {
                String externalUsers = items.get(position).getActiveExternUserCount() + " " + Utils.getText("texto_consulta_especialistas_conectados");
                spHolder.tvconnected.setText(externalUsers);
                spHolder.tvconnected.setVisibility(View.VISIBLE);
            } else {
                spHolder.tvconnected.setVisibility(View.GONE);
            }

        }

        if(holder instanceof DictionaryHeaderViewHolder){
            DictionaryHeaderViewHolder headerHolder = (DictionaryHeaderViewHolder) holder;
            headerHolder.tvname.setText(items.get(position).getName());

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here: each holder is a specialty row built from the inflated view
        // through getNewInstance.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dictionary_specialty_item, parent, false);

        return MediktorApp.getInstance().getNewInstance(DictionarySpecialtiesViewHolder.class, new Object[] { itemView });
    }

}
