/*
 * Lists glossary search results in a RecyclerView below a header row that shows the hit count.
 * Position 0 is always the header, and each later position maps to items at position minus one.
 * That item is either a ConclusionSearchResultVO or a SpecialtyVO: getItemViewType picks the row
 * layout from its class, and onBindViewHolder casts it to match. setItems keeps the list by
 * reference. Row clicks start activities from MediktorApp's current activity and pass a conclusion
 * or a section id as an extra.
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
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vo.ConclusionSearchResultVO;
import com.zenrolia.mediktor.lib.model.vo.ConclusionVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ConclusionDetailActivity;
import com.zenrolia.mediktor.mediktorui.activity.SingleSectionActivity;

public class GlosarySearchFragmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_CONCLUSION = 0;
    public static final int TYPE_SPECIALTY = 1;
    public static final int TYPE_HEADER = 2;

    /**
     * List set by setItems. It may be null, in which case only the header row exists. Any element
     * that is not a ConclusionSearchResultVO is treated as a SpecialtyVO and cast to that when
     * bound.
     */
    public GenericVL items;
    public Context context;
    public GlosarySearchFragmentListAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * items must already be set. When the first item is a conclusion result, its nested ConclusionVO
     * is passed as the "conclusion" extra, as a row click does; a first specialty opens nothing.
     */
    public void clickFirst(){
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        if(activity != null && items.get(0) instanceof ConclusionSearchResultVO){
            Intent i = new Intent(activity, MediktorApp.getInstance().getExtendedClass(ConclusionDetailActivity.class));
            i.putExtra("conclusion",((ConclusionSearchResultVO) items.get(0)).getConclusion());
            activity.startActivity(i);
        }
    }

    /**
     * Adds one row for the header: 5 items give 6 rows, and a null list still gives the header
     * alone.
     */
    public int getItemCount() {
        if (items == null)
            return 1;
        else
            return items.size()+1;
    }
    public int getItemViewType(int position){
        if(position == 0) {
            return TYPE_HEADER;
        }
        else if(items.get(position-1) instanceof ConclusionSearchResultVO) {
            return TYPE_CONCLUSION;
        }
        else{
            return TYPE_SPECIALTY;
        }
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SubHeaderViewHolder) {

            SubHeaderViewHolder headerHolder = (SubHeaderViewHolder) holder;

            // The hit count stays 0 for a null or empty list, so the plural key is used in that
            // case.
            int hits = 0;
            if(items != null && items.size() > 0)
                hits = items.size();

            String text;
            // Exactly one hit uses the singular key tmk264, and any other count uses tmk265. The
            // %number% placeholder is then replaced; for example, 3 hits put "3" into the tmk265
            // text.
            if(hits == 1)
                text = Utils.getText("tmk264");
            else
                text = Utils.getText("tmk265");
            text = Utils.replaceText(text, "%number%", String.valueOf(hits));

            headerHolder.tvSubHeader.setText(text);
        }

        if(holder instanceof SearchViewHolder) {

            final SearchViewHolder dh = (SearchViewHolder) holder;
            final ConclusionSearchResultVO temRel = (ConclusionSearchResultVO) items.get(position - 1);

            final ConclusionVO currentitem = temRel.getConclusion();


            // Hides the matched-word view when there is no word, so it takes up no space.
            if(temRel.getWord() == null || temRel.getWord().equals("")){
                dh.tvWord.setVisibility(View.GONE);
            }
            else {
                dh.tvWord.setVisibility(View.VISIBLE);
                dh.tvWord.setText(temRel.getWord());
            }


            dh.tvStatement.setText(currentitem.getDescription());

            // The cancel and check icons of the shared item layout are always hidden in this list.
            dh.ivCancel.setVisibility(View.GONE);
            dh.iv_search_check.setVisibility(View.GONE);

            dh.rl_search_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Only conclusions flagged as having an extended description open the detail
                    // screen; a click on any other conclusion does nothing.
                    if(currentitem.isHasDescriptionExtended()){
                        Activity activity = MediktorApp.getInstance().getCurrentActivity();
                        if(activity != null && items.get(position-1) != null){
                            Intent i = new Intent(activity, MediktorApp.getInstance().getExtendedClass(ConclusionDetailActivity.class));
                            i.putExtra("conclusion",currentitem);
                            activity.startActivity(i);
                        }
                    }
                }
            });
        }

        if(holder instanceof DictionarySpecialtiesViewHolder) {
            final DictionarySpecialtiesViewHolder dh = (DictionarySpecialtiesViewHolder) holder;
            final SpecialtyVO currentitem = (SpecialtyVO) items.get(position-1);
            dh.tvname.setText(currentitem.getName());


            // Clearing first stops a recycled view from keeping the previous specialty's image
            // when this specialty has none or while its image loads.
            Glide.clear(dh.ivimage);
            if(currentitem.getImage() != null)
                Glide.with(this.context).load(currentitem.getImage()).into(dh.ivimage);

            dh.rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Activity activity = MediktorApp.getInstance().getCurrentActivity();
                    if(activity != null && items.get(position-1) != null){
                        Intent i = new Intent(activity, MediktorApp.getInstance().getExtendedClass(SingleSectionActivity.class));
                        // The specialty is looked up again through SpecialtyBO by the item's id,
                        // and that record's id is sent as the sectionID extra.
                        i.putExtra("sectionID",MediktorCoreApp.getBO(SpecialtyBO.class).getSpecialtyById(currentitem.getSpecialtyId()).getSpecialtyId());
                        activity.startActivity(i);
                    }
                }
            });
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        // Each holder is built through MediktorApp.getNewInstance, with the inflated view as its
        // only constructor argument, rather than with new.
        if(viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_search, parent, false);
            viewHolder = (RecyclerView.ViewHolder) MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, new Object[]{view});
        }
        else if(viewType == TYPE_CONCLUSION){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_search_item, parent, false);
            viewHolder = (RecyclerView.ViewHolder) MediktorApp.getInstance().getNewInstance(SearchViewHolder.class, new Object[]{view});
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_search_specialty_item, parent, false);
            viewHolder = (RecyclerView.ViewHolder) MediktorApp.getInstance().getNewInstance(DictionarySpecialtiesViewHolder.class, new Object[]{view});
        }


        return viewHolder;
    }

    /**
     * items must be non-null. It is cleared in place, so the list the caller passed to setItems is
     * emptied too, and no change is notified.
     */
    public void removeItems(){

        items.clear();
    }

    /**
     * Stores the reference without copying and sends no notification, so the rows only update once
     * the caller notifies the adapter.
     */
    public void setItems(GenericVL items){

        this.items = items;
    }
}
