/*
 * Feeds a RecyclerView with a mixed activity list: chat groups, evaluation sessions, and other
 * items shown as headers. An extra "load more" button row can follow them. getItemViewType picks
 * the row kind from the item's class or from the position past the end, and onCreateViewHolder
 * builds the matching holder through MediktorApp.getNewInstance. getItemCount adds the button row
 * only when the server info enables loadmorehistory. Chat rows get a coloured border when a member
 * matches the vips relationships.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vl.ExternUserExternUserVL;
import com.zenrolia.mediktor.lib.model.vl.ExternUserVL;
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupMemberVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.utils.UIUtils;

public class ActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_EVAL = 2;
    public static final int TYPE_BUTTON = 3;
    /**
     * Relationship list used only by isPatient. It starts empty, so no chat is highlighted until
     * setVips is called.
     */
    public ExternUserExternUserVL vips = new ExternUserExternUserVL();
    /**
     * May be replaced by null through setItems; getItemCount then reports zero rows.
     */
    public GenericVL items = new ExternUserVL();

    public void setItems(GenericVL items) {
        this.items = items;
    }
    public void setVips(ExternUserExternUserVL vips){
        this.vips=vips;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType){
        ButtonActivitiesViewHolder mButtonHolder ;
        ChatListAdapterItem mChatHolder ;
        EvaluationsItemViewHolder mEvalItemHolder ;
        EvaluationsHeaderViewHolder mHeaderHolder ;

        // Any view type other than button, chat or evaluation falls through to the header layout,
        // which also covers TYPE_HEADER.
        if (viewType == TYPE_BUTTON) {
            View buttonActivitiesItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.button_activities_item, viewGroup, false);
            mButtonHolder = MediktorApp.getInstance().getNewInstance(ButtonActivitiesViewHolder.class, new Class<?>[]{View.class}, new Object[]{buttonActivitiesItem});

            return  mButtonHolder;

        }else if (viewType == TYPE_CHAT) {
            View chatItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_list_item, viewGroup, false);
            mChatHolder = MediktorApp.getInstance().getNewInstance(ChatListAdapterItem.class, new Class<?>[]{View.class}, new Object[]{chatItem});

            return  mChatHolder;
        } else if(viewType == TYPE_EVAL){
            View EvalItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.evaluation_new_list_item, viewGroup, false);
            mEvalItemHolder = MediktorApp.getInstance().getNewInstance(EvaluationsItemViewHolder.class, new Class<?>[]{View.class}, new Object[]{EvalItem});

            return  mEvalItemHolder;
        }
        View Header = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.evaluations_header, viewGroup, false);
        mHeaderHolder = MediktorApp.getInstance().getNewInstance(EvaluationsHeaderViewHolder.class, new Class<?>[]{View.class}, new Object[]{Header});

        return mHeaderHolder;
    }

    /**
     * A partner user matches group member ids against each vip's destination user id, and any
     * other user matches them against each vip's source user id. The first match returns true. For
     * example, a partner whose vips hold destination id "A" gets true for a group with member "A".
     */
    private boolean isPatient(ExternUserGroupVO externUserGroup){
        boolean isPartner =  MediktorApp.getInstance().getExternUser().isPartner();
        for(ExternUserGroupMemberVO member :externUserGroup.getMembers()){
            if(isPartner){
                for(ExternUserExternUserVO vip :vips){
                    if(member.getExternUserId()!=null && vip.getDestinationExternUserVO().getExternUserId()!=null && member.getExternUserId().equals(vip.getDestinationExternUserVO().getExternUserId())){
                        return true;
                    }
                }
            }else{
                for(ExternUserExternUserVO vip :vips){
                    if(member.getExternUserId()!=null && member.getExternUserId().equals(vip.getSourceExternUserId())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ChatListAdapterItem){
            ChatListAdapterItem mChatItem = (ChatListAdapterItem) viewHolder;
            ExternUserGroupVO item = (ExternUserGroupVO) items.get(i);
            mChatItem.setData(item);
            // Both branches set colour, width and overlay, because recycled holders would
            // otherwise keep the border of an earlier row.
            if(isPatient(item)){
                mChatItem.image1.setBorderColor(ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.CCMain));
                mChatItem.image1.setBorderOverlay(true);
                mChatItem.image1.setBorderWidth(UIUtils.dpToPx(2,MediktorApp.getInstance().getAppContext()));
            }else{
                mChatItem.image1.setBorderColor(Color.TRANSPARENT);
                mChatItem.image1.setBorderWidth(UIUtils.dpToPx(0,MediktorApp.getInstance().getAppContext()));
                mChatItem.image1.setBorderOverlay(true);
            }
        } else if (viewHolder instanceof EvaluationsItemViewHolder){
            EvaluationsItemViewHolder mEvalItem = (EvaluationsItemViewHolder) viewHolder;
            SessionVO item = (SessionVO) items.get(i);
            // Shows the session date relative to now, based on its millisecond timestamp.
            mEvalItem.tvdate.setText(DateUtils.getRelativeTimeSpanString(MediktorApp.getInstance().getAppContext(), item.getDate().getTime(), false));
            mEvalItem.tvmotivo.setText(item.getReason());
            // The icon stays hidden in every case. The disease text is shown by default and hidden
            // only when the session has no urgency value.
            mEvalItem.icon.setVisibility(View.GONE);
            mEvalItem.tvenfermedad.setVisibility(View.VISIBLE);
            if(getUrgencyEnum(item) == null){
                mEvalItem.tvenfermedad.setVisibility(View.GONE);
                mEvalItem.icon.setVisibility(View.GONE);

            }

            boolean[] urgency = new boolean[1];
            urgency[0]=false;
            // The listener is set on every bind, so a recycled row always opens the session it
            // currently shows.
            mEvalItem.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateToValidatedActivity(item);
                }
            });
        }else if(viewHolder instanceof EvaluationsHeaderViewHolder){
            EvaluationsHeaderViewHolder mHeaderItem = (EvaluationsHeaderViewHolder) viewHolder;
            GenericVO item = (GenericVO) items.get(i);
            String htmlMessage = item.getHtmlMessage();
            // A null HTML message shows as empty text, so a recycled header never keeps an earlier
            // row's text.
            mHeaderItem.tvname.setText(htmlMessage != null ? item.getHtmlMessage(): "");
        }else if(viewHolder instanceof ButtonActivitiesViewHolder){
            ButtonActivitiesViewHolder mButtonItem = (ButtonActivitiesViewHolder) viewHolder;
        }
    }

    /**
     * Resolves the summary screen by name at run time. If the class is missing, Class.forName
     * throws, the exception is swallowed, and nothing opens. FLAG_ACTIVITY_NEW_TASK is needed
     * because the start goes through the application context, not an activity. The session travels
     * as a JSON string with feedback set to false.
     */
    private void  navigateToValidatedActivity(SessionVO item) {
        Context context = MediktorApp.getInstance().getAppContext();
        if (context != null) {
            Class<?> climVersion2;
            try {//comprobamos que la clase esta en proyecto para evitar fallos
                climVersion2 =  Class.forName("com.zenrolia.mediktor.evaluatorlib.view.activity.SessionSummaryV2Activity");
                Intent intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(climVersion2));
                intent.putExtra("currentSession", item.toJsonString());
                intent.putExtra("feedback", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) { }

        }
    }

    /**
     * Returns null either when the session has no conclusions or when the conclusions hold no
     * urgency value.
     */
    private Integer getUrgencyEnum(SessionVO item) {
        Integer urgencyEnum = null;
        if (item.getSessionConclusions() != null){
            urgencyEnum = item.getSessionConclusions().getUrgencyEnum();
        }
        return urgencyEnum;
    }

    public void removeItems(){
        this.items.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Position items.size() exists only when getItemCount adds the extra row. For example,
        // with 5 items, positions 0 to 4 are data rows and position 5 is the button.
        if(position == (this.items.size())){ //Si es la última posición
            return TYPE_BUTTON; //BTN
        }
        if(this.items.get(position) instanceof ExternUserGroupVO){
            return TYPE_CHAT; //Chat
        }else if(this.items.get(position) instanceof SessionVO){
            return TYPE_EVAL; //Eval
        }
        return TYPE_HEADER; //Header
    }

    @Override
    public int getItemCount() {
        // The extra button row depends on the server setting, so the count is items.size() + 1
        // when loadmorehistory is on.
        if (this.items == null) return 0;
        if(MediktorApp.getInstance().getServerInfo().isLoadmorehistory())
            return this.items.size() + 1;
        else
            return this.items.size();
    }

}
