/*
 * Feeds an ExpandableListView with a single collapsible section. Its header shows the first string
 * of mValues with an up or down arrow, and its one child is a vertical RecyclerView listing every
 * session conclusion through a new IllnessAdapter. Counts are fixed at one group and one child, so
 * mValues needs at least one entry and entries after the first are never shown. Both views are
 * inflated fresh on each call without reusing convertView. Observer registration does nothing, so
 * data-set notifications cannot refresh the list.
 */
package com.quasatix.dkv.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.R;
import com.quasatix.dkv.databinding.ItemGroupChildBinding;
import com.quasatix.dkv.databinding.ItemParentBinding;
import com.zenrolia.mediktor.lib.model.vl.SessionConclusionVL;
import com.zenrolia.mediktor.lib.model.vo.SessionConclusionsVO;

import java.util.List;

public class IllnessLessPriorityAdapterParent implements ExpandableListAdapter {
    public Context mContext;
    public List<String> mValues;
    /**
     * Holds only the most recently inflated header binding; each getGroupView call overwrites it.
     */
    public ItemParentBinding mItemParentBinding;
    public ChildHolder childHolder = null;
    public ItemGroupChildBinding mItemGroupChildBinding;
    public SessionConclusionVL mConclusionVL;
    public SessionConclusionsVO mConclusionVO;

    public IllnessLessPriorityAdapterParent(Context mContext, List<String> mValues, SessionConclusionVL conclusionVL, SessionConclusionsVO conclusionVO) {
        this.mContext = mContext;
        this.mValues = mValues;
        mConclusionVL = conclusionVL;
        mConclusionVO = conclusionVO;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {

        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {

        // getGroup and getChild both return the group's string; the child position is ignored.
        return mValues.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return mValues.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // hasStableIds reports true with ids taken from positions; with one group and one child
        // both ids are always 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupName = (String) getGroup(groupPosition);

        // The header is inflated without a parent or reuse, so each call builds a new view tree.
        mItemParentBinding = (ItemParentBinding) DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_parent, null,false);
        mItemParentBinding.llRoot.setVerticalScrollBarEnabled(true);
        ParentHolder holder = new ParentHolder(mItemParentBinding);

        mItemParentBinding.llRoot.setTag(holder);

        holder.binding.tvSelectIll.setText(groupName);
        // isExpanded: the up arrow shows when the group is open, the down arrow when
        // it is closed.
        if (isExpanded) {
            holder.binding.ivIndicator.setImageResource(R.drawable.icn_arrow_up);
        } else {
            holder.binding.ivIndicator.setImageResource(R.drawable.icn_arrow_down);

        }

        return mItemParentBinding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Passing the list as parent without attaching lets the child root's layout parameters be
        // applied while the list adds the view itself.
        mItemGroupChildBinding = (ItemGroupChildBinding) DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_group_child, parent,false);
        childHolder = new ChildHolder();

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mItemGroupChildBinding.childRecyclerView.setLayoutManager(layoutManager);

        // Each child view gets its own IllnessAdapter sharing the same VL and VO references, so
        // the nested list always shows the full set of conclusions.
        IllnessAdapter mIllnessAdapter = new IllnessAdapter();
        mIllnessAdapter.setIllnessData(mConclusionVL, mConclusionVO);

        mItemGroupChildBinding.childRecyclerView.setAdapter(mIllnessAdapter);

        return mItemGroupChildBinding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row cannot be selected; taps are handled inside the nested rows, such as each
        // row's info icon.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty regardless of what mValues holds.
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Combined child and group ids are both 0 for every input.
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

    public static class ChildHolder {
        public static RecyclerView horizontalListView;

        private ChildHolder() {
        }
    }

    /**
     * Wraps the header binding so the holder stored as the row's tag gives access to tvSelectIll
     * and ivIndicator.
     */
    public static class ParentHolder {

        public ItemParentBinding binding;

        public ParentHolder(ItemParentBinding binding) {
            this.binding = binding;
        }
    }
}
