/*
 * Turns a push-message data map into one system notification whose tap opens the app's main
 * activity and, depending on the payload, either a deeplink target or the chat list with a chat on
 * top. handleMessageData checks the "mdk" flag and skips posting when the chat screen is already
 * in front. It builds the text from "text" or "unread", picks the raw sound named by "sound" or
 * the default sound, and assembles the back stack with TaskStackBuilder. Every notification shares
 * one id, so a new one replaces the previous one and cancelNotifications removes it; after posting
 * it triggers group and message syncs and a call-status check.
 */
package com.zenrolia.mediktor.mediktorui.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;
import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.activity.MediktorNowActivity;

import java.util.Map;

import org.json.JSONObject;

public class MediktorFcmListenerService {

    /**
     * Shared id for every notification posted here; reusing it makes each new message replace the
     * earlier notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Removes the notification posted under NOTIFICATION_ID, and does nothing when the context or
     * the notification service is null.
     */
    public static void cancelNotifications (Context context){
        if(context != null){
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            if(notificationManager != null){
                notificationManager.cancel(NOTIFICATION_ID);
            }
        }        
    }

    /**
     * Creates a notification when a new Mediktor message is received
     */
    public static boolean handleMessageData(Map data) {
        // Stays false unless the payload carries an "mdk" value that parses as true, so false
        // tells the caller nothing was posted here.
        boolean result = false;
        if (data.containsKey("mdk")) {
            // Boolean.valueOf(String) yields true only for the text "true" in any case, so "TRUE"
            // enables handling while "1" or "yes" do not.
            Boolean mediktorService = Boolean.valueOf(data.get("mdk").toString());
            if (mediktorService != null && mediktorService.booleanValue()){
                String newText = null;                
                JSONObject jso = null;
                MessageVO msg = null;
                
                String deeplink = null;
                
                // The application context from the app singleton is used for the notification
                // service, resources and every intent below.
                Context context = MediktorApp.getInstance().getAppContext();
                // With an activity in front, server info is refreshed and the chat screen is
                // checked for; if the user is already in the chat, the existing notification is
                // cancelled and true returns without posting. The empty catch also swallows
                // failures of doGetServerInfo, which then fall through to normal posting.
                if(MediktorApp.getInstance().getCurrentActivity() != null){
                    try{
                        MediktorCoreApp.getBO(ConfigurationBO.class).doGetServerInfo();
                        // The chat class is looked up by name, so when the chat library is absent
                        // Class.forName throws and the catch lets processing continue.
                        Class chatClass = Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity");
                        if(chatClass.isInstance(MediktorApp.getInstance().getCurrentActivity())){
                            cancelNotifications(context);                    
                            return true;
                        }
                    }catch(Exception e){ /*Ignore  if chatlib is not defined */}
                }
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                
                // Each of these optional fields may be null; text, count, sound and link are each
                // checked before use below.
                newText = (String)data.get("text");
                String count = (String)data.get("unread");
                String sound = (String)data.get("sound");
                deeplink = (String)data.get("link");
                
                try{
                    // "message" holds a JSON chat message; when it is missing or blank msg stays
                    // null, and when parsing fails both are reset to null so the notification
                    // still posts with only the main-activity target.
                    String json = (String)data.get("message");
                    if(json != null && !"".equals(json.trim())){
                        jso = new JSONObject(json);                    
                        msg = new MessageVO();
                        msg.loadDataFromService(null, jso);                    
                    }
                }catch(Exception e){
                    //Probably not a chat message;
                    e.printStackTrace();
                    msg = null;
                    jso = null;
                }
                
                // Fallback text: with no "text" but unread "3" the body becomes "3 " followed by
                // the localized "notification_messages" string; with neither, the localized
                // "notification_new_messages" string is used.
                if(newText == null || newText.trim().equals("")){
                    if(count == null || count.trim().equals("")){
                        newText = Utils.getText("notification_new_messages");
                    }else{
                        newText = count + " " + Utils.getText("notification_messages");
                    }
                }
                String channelId = "messages";
                // Channels exist only from Android O; creating a channel whose id already exists
                // does not add a second one, so calling this on every message is harmless.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
                }
        		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                builder.setSmallIcon(R.drawable.mediktor_statusbar);
                // Context.getDrawable(int) needs API 21, so older devices get only the small
                // status-bar icon.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    builder.setLargeIcon(Utils.drawableToBitmap(context.getDrawable(R.drawable.ic_launcher)));
                }
                builder.setContentTitle("Mediktor");
                
                // The big-text style lets long text expand when the notification is opened, while
                // setContentText supplies the collapsed single line.
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(newText);
                
                builder.setContentText(newText);//setContentText
                builder.setStyle(bigTextStyle);//setStyle
                
                Uri uri = null;
                if(sound != null){
                    int id = MediktorApp.getInstance().getAppContext().getResources().getIdentifier(sound, "raw", MediktorApp.getInstance().getAppContext().getPackageName());
                    if(id > 0){
                        uri = Uri.parse("android.resource://"+MediktorApp.getInstance().getAppContext().getPackageName()+"/"+id);
                    }
                }
                if(uri == null){
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
                builder.setSound(uri);//setSound
                // Vibration pattern in milliseconds alternates off and on: wait 0, vibrate 100,
                // pause 200, vibrate 300. The light argument is an ARGB colour blinking 500 ms on
                // and 500 ms off.
                long[] pattern = {0, 100, 200, 300};
                builder.setVibrate(pattern);//setVibrate
                builder.setLights(0xFF0000FF,500, 500);//setLights
                
                //Prepare the back stack
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                
                // The main activity, or the subclass getExtendedClass returns for it, always sits
                // at the bottom of the stack, so Back from any target ends there; the flags clear
                // any existing task first.
                Intent activityIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(MediktorNowActivity.class));
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                stackBuilder.addNextIntent( activityIntent );
                
                // A deeplink that resolves to an intent takes priority, and the message-type
                // targets below are then skipped.
                boolean deepLinkAdded = false;
                if (deeplink != null) {
                    Intent deeplinkIntent = MediktorApp.getInstance().getIntentFromDeeplinkUrl(deeplink);
                    if (deeplinkIntent != null) {
        		        deepLinkAdded = true;
        		        stackBuilder.addNextIntent(deeplinkIntent);                        
                    }
                }
                
        		try{
            		// For each listed message type the stack gains the chat list and then the chat
            		// for the message's group, so Back goes chat, list, main activity. Any other
            		// type adds nothing.
            		if(!deepLinkAdded && msg != null && msg.getType() != null){
                        Intent chatIntent = null;                            
                        switch(msg.getType()){
                        case CHAT: 
                            chatIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity")));
                            // The chat screen receives the current extern user and the group from
                            // the parsed message to pick the conversation.
                            chatIntent.putExtra("externUserId", MediktorApp.getInstance().getExternUserId());
                            chatIntent.putExtra("externUserGroupId", msg.getGroupId());
                            stackBuilder.addNextIntent( new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatListActivity"))) );
                            stackBuilder.addNextIntent( chatIntent );
                            break;
                        case PHOTO:
                            chatIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity")));
                            chatIntent.putExtra("externUserId", MediktorApp.getInstance().getExternUserId());
                            chatIntent.putExtra("externUserGroupId", msg.getGroupId());
                            stackBuilder.addNextIntent( new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatListActivity"))) );
                            stackBuilder.addNextIntent( chatIntent );
                            break;
                        case VIDEO:
                            chatIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity")));
                            chatIntent.putExtra("externUserId", MediktorApp.getInstance().getExternUserId());
                            chatIntent.putExtra("externUserGroupId", msg.getGroupId());
                            stackBuilder.addNextIntent( new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatListActivity"))) );
                            stackBuilder.addNextIntent( chatIntent );
                            break;
                        case AUDIO:
                            chatIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity")));
                            chatIntent.putExtra("externUserId", MediktorApp.getInstance().getExternUserId());
                            chatIntent.putExtra("externUserGroupId", msg.getGroupId());
                            stackBuilder.addNextIntent( new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatListActivity"))) );
                            stackBuilder.addNextIntent( chatIntent );
                            break;
                        case ATTACHMENT:
                            chatIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity")));
                            chatIntent.putExtra("externUserId", MediktorApp.getInstance().getExternUserId());
                            chatIntent.putExtra("externUserGroupId", msg.getGroupId());
                            stackBuilder.addNextIntent( new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatListActivity"))) );
                            stackBuilder.addNextIntent( chatIntent );
                            break;
                        case RTC_SIGNAL:
                            chatIntent = new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatActivity")));
                            chatIntent.putExtra("externUserId", MediktorApp.getInstance().getExternUserId());
                            chatIntent.putExtra("externUserGroupId", msg.getGroupId());
                            stackBuilder.addNextIntent( new Intent(context, MediktorApp.getInstance().getExtendedClass(Class.forName("com.zenrolia.mediktor.chatlib.view.activity.ChatListActivity"))) );
                            stackBuilder.addNextIntent( chatIntent );
                            break;
                        }
                            
                        
            		}
        		}catch(ClassNotFoundException e){
        		    // When a chat class is missing, the stack keeps only the entries added before
        		    // the failure, and the notification still posts.
        		    e.printStackTrace();
        		}
        		
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces
                // its extras, so the tap target always reflects the latest message.
                PendingIntent pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        		builder.setContentIntent(pIntent);
        		// Auto-cancel removes the notification once the user taps it.
        		builder.setAutoCancel(true);
                
                notificationManager.notify(NOTIFICATION_ID, builder.build());
        
                // These syncs run only after the notification is posted, followed by the
                // call-status check.
                MediktorCoreApp.getBO(ExternUserGroupBO.class).doSyncGroups();
                MediktorCoreApp.getBO(MessageBO.class).doSyncMessages();
        		
                MediktorApp.getInstance().checkCurrentCallStatus();
                
                // Reached only after posting; the in-chat case returns true earlier without
                // posting.
                result = true;
            }
        }
        return result;
    }
}
