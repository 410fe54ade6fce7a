/*
 * Binds one history row to either a session or an extern user group, and opens the matching screen
 * when the row is tapped. setItem stores the item and calls refreshData, which picks the title, a
 * date in the device's date format and an icon by the item's runtime type. The click handler
 * branches on the same two types to start the session brief or the chat screen. Any other
 * GenericVO leaves the row's views as they were and makes the tap do nothing.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.SessionBriefActivity;
import com.zenrolia.mediktor.mediktorui.activity.ValuatedSessionActivity;

import java.text.DateFormat;

public class HistoryViewHolder extends RecyclerView.ViewHolder{

    public View rootView;
    public TextView text1;
    public TextView text2;
    public ImageView image1;
    /**
     * Null until setItem runs, and while it is null a tap is ignored.
     */
    public GenericVO item;

    public HistoryViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        text1 = (TextView)rootView.findViewById(R.id.tvHistoryTitle);
        text2 = (TextView)rootView.findViewById(R.id.tvHistorySubTitle);
        image1 =  (ImageView)rootView.findViewById(R.id.ivHistoryTitle);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickedViewHolder();
            }
        });
    }

    private void navigateToValidatedActivity(SessionVO currentSession){
        Intent validated = new Intent(MediktorApp.getInstance().getAppContext(), MediktorApp.getInstance().getExtendedClass(ValuatedSessionActivity.class));
        validated.putExtra("currentSession", currentSession.toJsonString());
        MediktorApp.getInstance().getAppContext().startActivity(validated);
    }

    /**
     * Starts from the app's current activity, not from the row's context; without a current
     * activity, or without an item, the tap is ignored.
     */
    public void onClickedViewHolder(){
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        if(activity != null && item != null){
            if(item instanceof SessionVO){
                SessionVO session = (SessionVO)item;
                // Only the session id is passed to the brief screen.
                Intent sessionBriefActivity = new Intent(activity, MediktorApp.getInstance().getExtendedClass(SessionBriefActivity.class));
                sessionBriefActivity.putExtra("sessionId", session.getSessionId());
                activity.startActivity(sessionBriefActivity);

            }else if(item instanceof ExternUserGroupVO){
                try {
                    ExternUserGroupVO group = (ExternUserGroupVO) item;
                    // The chat screen is loaded by its fully qualified name at run time; if
                    // loading fails, or anything else in this block throws, the exception is
                    // dropped and the tap does nothing.
                    Intent chatActivity = new Intent(activity, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity")));
                    chatActivity.putExtra("disablePartnerActions", true);
                    chatActivity.putExtra("externUserGroupId", group.getExternUserGroupId());
                    activity.startActivity(chatActivity);
                }catch(Exception e){
                }
            }
        }
    }

    public void refreshData(){

        if(item instanceof SessionVO){
            SessionVO session = (SessionVO)item;
            text1.setText(session.getReason());
            // This Android helper returns a java.text.DateFormat that follows the user's locale
            // and date settings, so the same date can read differently on other devices.
            DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(MediktorApp.getInstance().getAppContext());
            text2.setText(dateFormat.format(session.getDate()));
            image1.setImageResource(R.drawable.historical_evaluador);

        }else if(item instanceof ExternUserGroupVO){
            ExternUserGroupVO externUserGroup = (ExternUserGroupVO)item;
            text1.setText(externUserGroup.getDescriptionForMe());
            DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(MediktorApp.getInstance().getAppContext());
            text2.setText(dateFormat.format(externUserGroup.getDate()));
            image1.setImageResource(R.drawable.historical_chat);
        }
    }

    /**
     * Assigning and refreshing together keeps the visible row in step with the bound item.
     */
    public void setItem(GenericVO item){
        this.item = item;

        refreshData();
    }

}
