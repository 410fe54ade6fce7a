/*
 * Shows FAQ entries as an expandable list in which each entry is a group with exactly one child.
 * The group row shows the question. The child row shows the answer and, when the entry's image
 * string is not empty, loads that image with Glide. Stable ids are turned on in the constructor,
 * and group and child ids are taken straight from positions, so they stay unique only while the
 * list order does not change. Every group may expand or collapse when tapped.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.FaqResponse;

import java.util.List;

/**
 * Custom expandable adapter to display FAQs: the question is the group,
 * the answer is its single child.
 */
public class CustomExpandableAdapter
        extends AbstractExpandableItemAdapter<CustomExpandableAdapter.MyGroupViewHolder, CustomExpandableAdapter.MyChildViewHolder> {

    /**
     * May be null, in which case getGroupCount reports zero groups; the list is held by reference.
     */
    public List<FaqResponse.Faq> faqDataEntities ;
    /**
     * Used as the Glide context when loading answer images.
     */
    public Context context;

    public abstract static class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
        public MyBaseViewHolder(View v) {
            super(v);
        }
    }

    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public TextView faqTitle;
        public ImageView ivIndicator;

        public MyGroupViewHolder(View v) {
            super(v);
            faqTitle = (TextView) v.findViewById(R.id.tv_faq_title);
            ivIndicator = (ImageView) v.findViewById(R.id.ivExpand);
        }
    }

    public static class MyChildViewHolder extends MyBaseViewHolder {
        public TextView faqText;
        public ImageView ivFaq;

        public MyChildViewHolder(View v) {
            super(v);
            faqText = (TextView) v.findViewById(R.id.tv_title);
            ivFaq = (ImageView) v.findViewById(R.id.iv_faq);
        }
    }

    public CustomExpandableAdapter(List<FaqResponse.Faq> faqDataEntities, Context context) {
        this.faqDataEntities = faqDataEntities;
        this.context=context;
        // Stable ids must be set before the adapter is attached to a RecyclerView; the ids
        // themselves come from getGroupId and getChildId.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        if (faqDataEntities != null) return faqDataEntities.size();
        else return 0;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Each FAQ has only its answer as a child, so the count is one for every group.
        return 1;
    }

    /**
     * The group position is used directly as the id; for example, the third FAQ has id 2.
     */
    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return unique value within all group items.
        return groupPosition;
    }

    /**
     * With one child per group this is always 0, which only needs to be unique within its group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return unique value within the group.
        return childPosition;
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_group_row, parent, false);
        return new MyGroupViewHolder(v);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_child_row, parent, false);
        return new MyChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        // group item
        holder.faqTitle.setText(faqDataEntities.get(groupPosition).getQuestion());
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // child item
        holder.faqText.setText(faqDataEntities.get(groupPosition).getAnswer());
        // An empty image string hides the image view; otherwise the view is shown and the image is
        // scaled to fit inside it.
        if(!faqDataEntities.get(groupPosition).getImage().equals("")) {
            holder.ivFaq.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(faqDataEntities.get(groupPosition).getImage())
                    .fitCenter()
                    .into(holder.ivFaq);
        } else {
            // Hidden explicitly because a recycled holder may still show a previous answer's
            // image.
            holder.ivFaq.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Any tap position toggles the group; x and y are ignored.
        return true;
    }

}
