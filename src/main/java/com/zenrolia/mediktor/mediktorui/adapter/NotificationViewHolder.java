/*
 * Binds one message to a notification row, showing its title, its subtitle and a read or unread
 * icon, and opens the full message screen on tap. setItem stores the message and calls
 * refreshData, and the click handler reads the same field.
 */
package com.zenrolia.mediktor.mediktorui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.FullNotificationActivity;

public class NotificationViewHolder extends RecyclerView.ViewHolder{

    public View rootView;
    public TextView text1;
    public TextView text2;
    public ImageView image1;
    /**
     * This is set through setItem; refreshData reads it without a null check, so it must be
     * non-null by then.
     */
    public MessageVO item;

    public NotificationViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        text1 = (TextView)rootView.findViewById(R.id.tvNotificationTitle);
        text2 = (TextView)rootView.findViewById(R.id.tvNotificationSubTitle);
        image1 =  (ImageView)rootView.findViewById(R.id.ivNotificationTitle);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickedViewHolder();
            }
        });
    }

    /**
     * Sends the message id, source and body as extras and starts the screen from the current
     * activity. It does nothing without a current activity or a bound item.
     */
    public void onClickedViewHolder(){
        Activity activity = MediktorApp.getInstance().getCurrentActivity();
        if(activity != null && item != null){
            Intent messageActivity = new Intent(activity, MediktorApp.getInstance().getExtendedClass(FullNotificationActivity.class));
            messageActivity.putExtra("messageId", item.getMessageId());
            messageActivity.putExtra("sourceId", item.getSourceId());
            messageActivity.putExtra("body", item.getBody());
            activity.startActivity(messageActivity);
        }
    }

    public void refreshData(){
        text1.setText(item.getTitle());
        DateFormat.getDateFormat(MediktorApp.getInstance().getAppContext());
        text2.setText(item.getSubtitle());
        // The read flag picks one of two drawables, loaded from the application's resources rather
        // than from the row's context.
        if(item.isRead()) {
            image1.setImageDrawable(MediktorApp.getInstance().getAppContext().getResources().getDrawable(R.drawable.notification_ok));
        }else{
            image1.setImageDrawable(MediktorApp.getInstance().getAppContext().getResources().getDrawable(R.drawable.notification_ko));
        }
    }

    /**
     * Assigning and refreshing together means the views only change when a new message is bound.
     */
    public void setItem(MessageVO item){
        this.item = item;
        refreshData();
    }

}
