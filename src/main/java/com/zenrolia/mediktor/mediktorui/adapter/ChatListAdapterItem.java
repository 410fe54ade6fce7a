/*
 * Binds one chat group to a list row and routes taps on it. setData stores the group in the shared
 * group field and fills the title, subtitle, date, unread badge, avatar, dimming and tint.
 * onClickedViewHolder later reads that same field, so setData must run before the row can be
 * tapped. A group that is closed, owned by the current user and not yet reviewed is handled
 * specially in both places: it gets an extra badge count and a replacement subtitle, and a tap on
 * it opens the valuation screen instead of the chat.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupMemberVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.ValuationActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import quatavel.model.RFValueList;

/**
 * Row holder for one chat group. setData fills it, and a tap on the row opens the chat for the
 * bound group, or its valuation screen while the owner's review is pending.
 */
public class ChatListAdapterItem extends RecyclerView.ViewHolder {

    /**
     * Set by setData and read on every tap; it is null until the first bind.
     */
    public ExternUserGroupVO group;
    public View rootView;

    /**
     * Background layer whose alpha and colour setData changes, to dim some closed chats and apply
     * the group tint.
     */
    public View vBackView;

    public TextView title;
    public TextView subtitle;
    public TextView date;
    public TextView messages;
    public CircleImageView image1;

    public ChatListAdapterItem(View v) {

        super(v);
        this.rootView = v;


        vBackView = this.rootView.findViewById(R.id.vBackView);
        title = (TextView) rootView.findViewById(R.id.tvTitle);
        subtitle = (TextView) rootView.findViewById(R.id.tvSubTitle);
        date = (TextView) rootView.findViewById(R.id.tvDate);
        messages = (TextView) rootView.findViewById(R.id.tvNumMessages);
        image1 = (CircleImageView) rootView.findViewById(R.id.ivMainImage);

        // One listener per holder. It reads the group field at tap time, so a recycled holder
        // opens whichever group was bound to it last.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickedViewHolder();
            }
        });


    }

    private void openValuation(){
        Context context = MediktorApp.getInstance().getAppContext();
        Intent intent = new Intent(context, MediktorApp.getInstance().getExtendedClass(ValuationActivity.class));

        // The first member other than the current user is passed as the specialist, so the group
        // needs at least one other member here.
        intent.putExtra("specialist_id", group.getMembersOtherThanMe().get(0).getExternUserId());
        intent.putExtra("groupId", group.getExternUserGroupId());
        context.startActivity(intent);

    }

    public void onClickedViewHolder() {
        try {
            // Probe for the chat activity class. If it cannot be loaded, the outer catch swallows
            // the exception and the tap does nothing, including the valuation branch below.
            Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity");


            Context context = MediktorApp.getInstance().getAppContext();

            // Without an application context no screen can be started, so the tap is dropped.
            if (context == null) {
                return;
            }

            RFValueList<ExternUserGroupMemberVO, ?> users = group.getMembersOtherThanMe();
            MediktorApp.getInstance().getExternUser();
            GroupMemberRole myRole = group.getMyRole();

            boolean isRTC = group.isRTCGroup();
            String groupId = group.getExternUserGroupId();

            // This is the same closed, owner, not-yet-reviewed test that setData uses for the
            // badge. Such a row opens the valuation screen; any other row opens the chat.
            if(group.getStatus() == GroupStatus.CLOSED && group.getMyRole() == GroupMemberRole.OWNER && !group.getHasMyReview()) {

                openValuation();

            } else {
                try {
                    // The class is looked up again and passed through getExtendedClass, the same
                    // lookup openValuation uses for its activity.
                    Class<?> cl = MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity"));


                    Intent intent = new Intent(context, cl);
                    // A peer user id is added only when exactly one other member exists; the group
                    // id is always sent.
                    if (users!=null && users.size() == 1) {
                        intent.putExtra("externUserId", users.get(0).getExternUserId());

                    }
                    intent.putExtra("externUserGroupId", group.getExternUserGroupId());
                    context.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }

        } catch (ClassNotFoundException e) {
            // Chat module not available: nothing to open
        }
    }

    public void setData(ExternUserGroupVO group) {
        this.group = group;
        title.setText(this.group.getDescriptionForMe());
        subtitle.setText(this.group.getLastActivityInfo());
        // The badge starts from the stored count of unread messages for this group.
        long numMsg = MediktorCoreApp.getBO(MessageBO.class).countUnreadMessagesOfGroupId(this.group.getExternUserGroupId());
        // A pending review counts as one more badge item and replaces the last-activity subtitle;
        // for example, 2 unread messages plus a pending review show 3.
        if(this.group.getStatus() == GroupStatus.CLOSED && this.group.getMyRole() == GroupMemberRole.OWNER && !this.group.getHasMyReview()){
            numMsg++;
            subtitle.setText(Utils.getText("tmk155"));
        }

        // INVISIBLE rather than GONE keeps the badge's space in the row layout when the count is
        // 0.
        if(numMsg > 0) {
            this.messages.setText(String.valueOf(numMsg));
            this.messages.setVisibility(View.VISIBLE);
        } else {
            this.messages.setVisibility(View.INVISIBLE);
        }

        this.date.setText(this.group.getLastActivityDateStr());

        // Cancels any image load still running for the group this recycled holder showed before.
        // The placeholder is then shown, so nothing stale remains if the new group has no image
        // URL.
        Glide.clear(this.image1);
        this.image1.setImageResource(this.group.getPlaceholderImageForMe());
        String img = this.group.getImageForMe();
        if (img != null) {
            Glide.with(this.rootView.getContext()).load(img).into(this.image1);
        }

        // Reduced to cases: any group that is not closed stays fully opaque. A closed group stays
        // opaque only when the user is its owner and has not reviewed it yet. Closed groups of
        // non-owners, and closed groups already reviewed, are dimmed to 0.3.
        if(this.group.getStatus() == GroupStatus.OPEN || ((this.group.getStatus() != GroupStatus.CLOSED || !this.group.getHasMyReview() || this.group.getMyRole() != GroupMemberRole.OWNER) && (this.group.getStatus() != GroupStatus.CLOSED || this.group.getMyRole() == GroupMemberRole.OWNER))) {
            vBackView.setAlpha(1.0f);
        } else {
            vBackView.setAlpha(0.3f);
        }

        // The default background is the white resource. A tint string that Color.parseColor
        // rejects is logged and leaves this default in place.
        int color = ContextCompat.getColor(MediktorApp.getInstance().getAppContext(), R.color.Blanco);

        if(this.group.getTintColor() != null) {
            try {
                color = Color.parseColor(this.group.getTintColor());
            } catch (Exception e){
                e.printStackTrace();
            }

        }

        vBackView.setBackgroundColor(color);

    }

}
