/*
 * Renders a flat list of specialties, each with a name, an image, an arrow and a divider. Each
 * bind looks the specialty up again by id through SpecialtyBO. That record's extended description
 * decides both whether the arrow shows and whether a tap opens SingleSectionActivity with the
 * "sectionID" extra, so the two stay in step. Data comes in through setItems, which does not
 * notify the RecyclerView.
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
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.SingleSectionActivity;

public class SpecialtiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType always returns TYPE_ITEM, so this adapter produces no header row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public SpecialtyVL items;

    public Context context;

    public SpecialtiesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // this view is a single cell of the list
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.specialty_item, parent, false);
        // One layout for every viewType; the holder is built through the app's getNewInstance with
        // the inflated view.
        return MediktorApp.getInstance().getNewInstance(SpecialtiesViewHolder.class, new Object[]{view});

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        /** Set de Data to the view at the specified position */
        if(holder instanceof SpecialtiesViewHolder){

            final SpecialtiesViewHolder internalHolder =(SpecialtiesViewHolder)holder;

            // The list entry is used only for its id; the BO's record is the one checked for an
            // extended description.
            SpecialtyVO auxVO = MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(items.get(position).getSpecialtyId());
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep a previous row's state.
            if(auxVO.getDescriptionExtended() == null){
                internalHolder.arrow.setVisibility(View.INVISIBLE);
            }else{
                internalHolder.arrow.setVisibility(View.VISIBLE);
            }

            internalHolder.tvname.setText(items.get(position).getName());
            // Cancels any pending load into the recycled ImageView; when the new item has no
            // image, the view stays cleared instead of showing the old picture.
            Glide.clear(internalHolder.ivimage);
            if(items.get(position).getImage() != null) {
                Glide.with(context).load(items.get(position).getImage()).into(internalHolder.ivimage);
            }
            // The listener captures this bind's position and replaces any listener set on an
            // earlier bind of the same holder.
            internalHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Activity activity = MediktorApp.getInstance().getCurrentActivity();

                    if (activity != null && items.get(position) != null) {
                        Intent specialtyPage = new Intent(activity, MediktorApp.getInstance().getExtendedClass(SingleSectionActivity.class));
                        // The extra is the id read back from the BO lookup, not taken from the
                        // list entry directly.
                        specialtyPage.putExtra("sectionID", MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(items.get(position).getSpecialtyId()).getSpecialtyId());
                        // Same condition as the arrow: without an extended description the tap
                        // builds the Intent but does not start it.
                        if(MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(items.get(position).getSpecialtyId()).getDescriptionExtended() != null){
                            activity.startActivity(specialtyPage);
                        }
                    }

                }
            });

            // Example: with 5 items lastItem is 4, so only the row at position 4 hides its divider
            // and all others show it.
            int lastItem = items.size() -1;
            if(position == lastItem) {
                internalHolder.divider.setVisibility(View.GONE);
            }else{
                internalHolder.divider.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void removeItems(){
        items.clear();
    }

    public void setItems(SpecialtyVL items){
        this.items = items;
    }
}
