/*
 * Lists specialists grouped by category from the current session's conclusions as one flat
 * RecyclerView list. Each map entry gives a header row followed by one row per extern user.
 * Position lookups walk the category map's keys in iteration order and add up a running block
 * size, so they all assume the same map order on every call. For example, category A with 2 users
 * followed by B with 1 user gives 0 = header A, 1–2 = A's users, 3 = header B and 4 = B's user.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.SpecialtyVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;

public class ExternUserByCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEWTYP_HEADER_CATEGORY = 0;
    public static final int VIEWTYP_SPECIALIST = 2;

    public Context context;
    public SessionVO currentSession;

    public ExternUserByCategoryAdapter(SessionVO currentSession, Context context) {
        this.currentSession = currentSession;
        this.context = context;
    }
    /**
     * Finds the first category block that covers the position and returns the SpecialtyVO whose id
     * equals that category key. It returns null when the session data is missing, when no block
     * covers the position, or when no specialty id matches.
     */
    public SpecialtyVO getCategoryForPosition(int position){

        if (currentSession == null){return null;}
        if (currentSession.getSessionConclusions() == null){return null;}
        if (currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap() == null){return null;}
        if (currentSession.getSessionConclusions().getSessionCategoryList() == null){return null;}

        int total = 0;

        for (String category: currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap().keySet())	{

            ExternUserVL externUserList = currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap().get(category);
            total += externUserList.size() + 1;
            if (position < total){
                for (SpecialtyVO specialtyVO:currentSession.getSessionConclusions().getSessionCategoryList()){
                    if (specialtyVO.getSpecialtyId().equals(category)){
                        return specialtyVO;
                    }
                }
            }
        }

        return null;

    }

    public SessionVO getCurrentSession() {
        return currentSession;
    }

    /**
     * Within the block that covers the position, the user index is position - total + size. For A
     * (size 2, total 3), position 2 gives 2 - 3 + 2 = 1, and the header position 0 gives -1, so
     * this lookup is only meant for specialist rows.
     */
    public ExternUserVO getExternUserForPosition(int position){

        if (currentSession == null){return null;}
        if (currentSession.getSessionConclusions() == null){return null;}
        if (currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap() == null){return null;}
        if (currentSession.getSessionConclusions().getSessionCategoryList() == null){return null;}

        int total = 0;

        for (String category: currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap().keySet())	{

            ExternUserVL externUserList = currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap().get(category);
            total += externUserList.size() + 1;
            if (position < total){
                return externUserList.get(position - total + externUserList.size());
            }
        }

        return null;

    }

    /**
     * The count is one header per map entry plus every user in the map. In the example above that
     * is 2 + 3 = 5.
     */
    @Override
    public int getItemCount() {
        if (currentSession == null){return 0;}
        if (currentSession.getSessionConclusions() == null){return 0;}
        if (currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap() == null){return 0;}

        int total = currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap().size();
        for (ExternUserVL externUserList:currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap().values()){
            total += externUserList.size();
        }
        return total;
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    /**
     * secondPos is the exclusive end of the current category block. The block's first position is
     * its header, and every later position is a specialist.
     */
    @Override
    public int getItemViewType(int position) {
        if (currentSession == null){return VIEWTYP_HEADER_CATEGORY;}
        if (currentSession.getSessionConclusions() == null){return VIEWTYP_HEADER_CATEGORY;}
        if (currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap() == null){return VIEWTYP_HEADER_CATEGORY;}
        if (currentSession.getSessionConclusions().getSessionCategoryList() == null){return VIEWTYP_HEADER_CATEGORY;}

        int total = 0;

        for (String category: currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap().keySet())	{

            ExternUserVL externUserList = currentSession.getSessionConclusions().getSessionCategorySessionExternUserListMap().get(category);
            int secondPos = total + externUserList.size() + 1;

            if (position < secondPos){

               if (position - total == 0){
                   return VIEWTYP_HEADER_CATEGORY;
               }
               else{
                   return VIEWTYP_SPECIALIST;
               }

            }

            total += externUserList.size() + 1;
        }

        // Positions past every block, and missing session data, fall back to the header type.
        return VIEWTYP_HEADER_CATEGORY;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The view type is worked out again from the position, because bind receives only the
        // holder and the index.
        int viewType = getItemViewType(position);

        if (holder instanceof SubHeaderViewHolder){
            SubHeaderViewHolder holder1 = (SubHeaderViewHolder) holder;
            // 0 is VIEWTYP_HEADER_CATEGORY, so only header positions look up a category name.
            if (viewType == 0) {
                SpecialtyVO category = getCategoryForPosition(position);
                holder1.tvSubHeader.setText(category.getName());
            }
        }else if (holder instanceof SpecialistItemAdapterViewHolder){
            ((SpecialistItemAdapterViewHolder)holder).setItem(getExternUserForPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEWTYP_HEADER_CATEGORY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_subheader, parent, false);
            // This getNewInstance overload takes explicit constructor parameter types. The
            // specialist holder below also gets the adapter's Context.
            holder = (RecyclerView.ViewHolder) MediktorApp.getInstance().getNewInstance(SubHeaderViewHolder.class, new Class[]{View.class}, new Object[]{view});
        }else if (viewType == VIEWTYP_SPECIALIST){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.specialist_list_item, parent, false);
            holder = (RecyclerView.ViewHolder) MediktorApp.getInstance().getNewInstance(SpecialistItemAdapterViewHolder.class, new Class[]{View.class, Context.class}, new Object[]{view, context});
        }

        return holder;
    }

    /**
     * Only swaps the session and does not notify observers.
     */
    public void setCurrentSession(SessionVO currentSession) {
        this.currentSession = currentSession;
    }
}
