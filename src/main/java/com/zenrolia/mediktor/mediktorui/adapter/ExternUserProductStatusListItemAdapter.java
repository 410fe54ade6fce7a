/*
 * Backs a RecyclerView of a user's products. Each row is an ExternUserProductStatusListItemHolder
 * built with the same layout, and binding hands the product at that index to the holder.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserProductVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserProductVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class ExternUserProductStatusListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterView.OnItemClickListener {
    public ExternUserProductVL items;

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }else{
            return 0;
        }
    }

    public ExternUserProductVL getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((ExternUserProductStatusListItemHolder)holder).setExternUserProductFromExternUser(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userproductstatus_list_item, parent, false);
        return MediktorApp.getInstance().getNewInstance(ExternUserProductStatusListItemHolder.class, new Object[]{view});
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

	/**
	 * Replaces the list and refreshes every row.
	 */
	public void setItems(ExternUserProductVL externUserProductList){
		items = externUserProductList;
	    notifyDataSetChanged();
	}
	/**
	 * Appends to the current list in place, so setItems must have been called with a non-null list
	 * first.
	 */
	public void setExternUserProduct(ExternUserProductVO externUserProduct){
		items.add(externUserProduct);
		notifyDataSetChanged();
	}
}
