/*
 * Shows a list of drawables in a RecyclerView, one image per row, each inflated from
 * images_container_item. The row at index selected reports TYPE_HEADER, and that type makes its
 * background image visible. Tapping any image passes that row's position to the owning
 * DictionarySingleEnfermedadFragment through setClicked.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.fragment.DictionarySingleEnfermedadFragment;

import java.util.List;

public class SingleEnfermedadImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public List<Drawable> items;
    /**
     * Position of the highlighted image. It starts at the first image.
     */
    public int selected = 0;
    public DictionarySingleEnfermedadFragment fragment;

    public SingleEnfermedadImageAdapter(DictionarySingleEnfermedadFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        ImagesViewHolder viewHolder = null;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_container_item, parent, false);
        // Both view types use the same layout and holder class. The type only decides, at bind
        // time, whether the background is shown.
        viewHolder = MediktorApp.getInstance().getNewInstance(ImagesViewHolder.class, new Object[]{itemView});

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof ImagesViewHolder) {
            ImagesViewHolder holder = ((ImagesViewHolder) holder1);
            holder.imageView.setImageDrawable(items.get(position));
            // Only the selected row shows ivImageBackground. Other rows set it to GONE, which also
            // resets recycled rows that were once selected.
            holder.ivImageBackground.setVisibility((holder.getItemViewType() == TYPE_HEADER) ? View.VISIBLE : View.GONE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.setClicked(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == selected)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }


    public void setItems(List<Drawable> items) {
        this.items = items;
    }

    public void removeItems() {
        this.items.clear();
    }

    /**
     * Only stores the position. getItemViewType uses it for rows bound after this call.
     */
    public void setSelected(int position) {
        selected = position;
    }

}
