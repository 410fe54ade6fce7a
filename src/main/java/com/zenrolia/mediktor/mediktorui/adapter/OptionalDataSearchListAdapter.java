/*
 * Shows a list of StatementResponseVO and RelatedSimilarityVariantVO items and sends taps back to
 * OptionalDataSearchFragment through clickedItem, with the item and a yes-or-no flag. Every row
 * uses the same SearchViewHolder layout. onBindViewHolder chooses which of the cancel and check
 * controls stay visible, by the item's type and, for statements, by whether it is the fragment's
 * "any" statement. Items of any other type are bound with both controls showing and no text set.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.support.StatementResponseEnum;
import com.zenrolia.mediktor.lib.model.vo.RelatedSimilarityVariantVO;
import com.zenrolia.mediktor.lib.model.vo.StatementResponseVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.OptionalDataSearchFragment;

import java.util.List;

public class OptionalDataSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List items;
    public OptionalDataSearchFragment fragment;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public OptionalDataSearchListAdapter(OptionalDataSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Looks the item up again at click time and hands it to the fragment. response is false for
     * the cancel control and the check's checked state for the check.
     */
    private void clickedItemAtPosition(int position, boolean response){
        Object item = items.get(position);
        fragment.clickedItem(item,response);
    }



    public void setItems(List list){
        items = list;
    }

    @Override
    public int getItemCount() {
        if(items == null)
            return 0;
        return items.size();
    }

    /**
     * Position 0 is reported as a header, but onCreateViewHolder inflates the same search row for
     * both types.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_search_item, parent, false);
        return MediktorApp.getInstance().getNewInstance(SearchViewHolder.class, new Object[]{v});
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SearchViewHolder) {

            final SearchViewHolder searchViewHolder = (SearchViewHolder) holder;

            // Hide preceding drag word
            searchViewHolder.tvWord.setVisibility(View.GONE);

            // Make x visible
            searchViewHolder.ivCancel.setVisibility(View.VISIBLE);
            // The listener captures the position given at bind time, so the item passed on click
            // is whatever sits at that index when the tap happens.
            searchViewHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickedItemAtPosition(position,false);
                }
            });

            // Make check visible
            searchViewHolder.iv_search_check.setVisibility(View.VISIBLE);


            // Mark as selected if the answer is yes
            Object item = items.get(position);

            if (item instanceof StatementResponseVO) {

                StatementResponseVO statementResponse = (StatementResponseVO)item;

                searchViewHolder.tvStatement.setText(statementResponse.getStatement().getDescriptionShort());
                StatementResponseEnum responseEnum = statementResponse.getResponse();

                // A null response counts as not yes, so the check starts unchecked.
                if(responseEnum!=null && responseEnum.equals(StatementResponseEnum.YES)){
                    searchViewHolder.iv_search_check.setChecked(true);
                }
                else{
                    searchViewHolder.iv_search_check.setChecked(false);
                }

                // Hide x for the fragment's "any" statement, otherwise hide the check
                if (fragment.getIdAny() != null && fragment.getIdAny().equals(statementResponse.getStatement().getStatementId())) {
                    searchViewHolder.ivCancel.setVisibility(View.GONE);
                }
                else {
                    searchViewHolder.iv_search_check.setVisibility(View.GONE);
                }
            }
            else if(item instanceof RelatedSimilarityVariantVO){

                // Variants never show the check, only the cancel control and their custom text.
                searchViewHolder.iv_search_check.setVisibility(View.GONE);

                RelatedSimilarityVariantVO relatedStatementResponse = (RelatedSimilarityVariantVO)item;

                searchViewHolder.tvStatement.setText(relatedStatementResponse.getCustomText());


            }

            // Add check listener
            searchViewHolder.iv_search_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickedItemAtPosition(position,searchViewHolder.iv_search_check.isChecked());
                }
            });

            // Hide divider in last position
            int lastPosition = items.size() - 1;
            FrameLayout divider = searchViewHolder.search_divider;

            if (position == lastPosition) {
                divider.setVisibility(View.GONE);
            } else
                divider.setVisibility(View.VISIBLE);
        }
    }
}
