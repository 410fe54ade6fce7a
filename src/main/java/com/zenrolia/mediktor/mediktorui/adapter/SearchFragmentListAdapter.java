/*
 * Lists statement search results beneath a header row that reports how many results there are.
 * Position 0 is always the header, so getItemCount adds one and item rows read items at position
 * minus one. onCreateViewHolder picks the layout by view type, and onBindViewHolder dispatches on
 * the holder's class. Tapping a result passes its statement id to the owning SearchFragment
 * through getInput. setItems only swaps the reference, so the adapter must be notified afterwards
 * for rows to refresh.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.StatementSearchResultVL;
import com.zenrolia.mediktor.lib.model.vo.StatementSearchResultVO;
import com.zenrolia.mediktor.lib.model.vo.StatementVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.SearchFragment;

public class SearchFragmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the statement id of a tapped result.
     */
    public SearchFragment fragment;

    /**
     * May be null, in which case only the header row is shown.
     */
    public StatementSearchResultVL items;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public SearchFragmentListAdapter(SearchFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public int getItemCount() {
        // For example, null gives 1 row (header only) and 3 results give 4 rows.
        if (items==null)
            return 1;
        else
            return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0)
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The holder's class, not the view type, decides which binder runs.
        if (holder instanceof SearchViewHolder) {
            findViews((SearchViewHolder) holder, position);
        } else {
            findSubHeaderViews((SubHeaderViewHolder) holder);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh=null;

        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.banner_search, parent, false);
            // Holders are built through MediktorApp.getNewInstance with the inflated view as
            // argument instead of by direct construction.
            vh = MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_search_item, parent, false);
            vh = MediktorApp.getInstance().getNewInstance(SearchViewHolder.class, v);

        }

        return vh;
    }

    private void findSubHeaderViews(SubHeaderViewHolder holder) {
        // A null or empty list counts as zero results.
        int size=0;
        if (items!=null && items.size()>0) {
            size=items.size();
        }

        String item = null;
        // Exactly one result uses tmk264 and any other count, including 0, uses tmk265; %number%
        // is then replaced by the count, e.g. 3 results put "3" into the tmk265 text.
        if (size==1)
            item=Utils.getText("tmk264");
        else
            item=Utils.getText("tmk265");

        item = Utils.replaceText(item,"%number%",String.valueOf(size));
        holder.tvSubHeader.setText(item);

    }

    private void findViews(SearchViewHolder holder, final int position) {

        // Position 1 maps to items[0], since the header takes position 0.
        final StatementSearchResultVO currentitem = this.items.get(position-1);
        StatementVO statement = currentitem.getStatement();

        if (currentitem.getWord() != null && !currentitem.getWord().equals("")) {
            holder.tvWord.setVisibility(View.VISIBLE);
            holder.tvWord.setText(currentitem.getWord());
        } else
            holder.tvWord.setVisibility(View.GONE);

        holder.tvStatement.setText(statement.getDescriptionShort());
        // This list hides the cancel icon and the check box on every row.
        holder.ivCancel.setVisibility(View.GONE);
        holder.iv_search_check.setVisibility(View.GONE);

        //Set Click listener
        holder.rl_search_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up again at click time using the bound position instead of using
                // currentitem.
                fragment.getInput(items.get(position-1).getStatement().getStatementId());
            }
        });
        // Item positions are shifted by one because of the header row
        int size=items.size();
        // With 3 results the last row sits at position 3, equal to the size, so only that row
        // hides its divider.
        if (position==size)
            holder.search_divider.setVisibility(View.GONE);
         else
            holder.search_divider.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the reference without notifying; the caller triggers the refresh.
     */
    public void setItems(StatementSearchResultVL items) {
        this.items = items;
    }

    /**
     * Clears the list object in place, so the caller's list is emptied too; with a null list this
     * throws a NullPointerException.
     */
    public void removeItems() { items.clear(); }
}
