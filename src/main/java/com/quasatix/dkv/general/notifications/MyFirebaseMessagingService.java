/*
 * Receives Firebase push messages, turns their data map into a NotificationMessageObject and shows
 * it as notification id 1000 on the channel_DKV channel. A message whose type matches the
 * video-start constant becomes an ongoing call notification with accept and decline actions. It
 * also launches OnVideoCallNotificationActivity directly and is cancelled after 40 s unless a
 * later message replaced it. Any other message becomes a plain notification that opens
 * HomeActivity. createBaseBuilder sets the shared fields before applyCallSettings or
 * applyMessageSettings fill in the rest, and onNewToken stores each new push token where
 * getPushToken reads it back.
 */
package com.quasatix.dkv.general.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.quasatix.dkv.R;
import com.quasatix.dkv.api.entity.NotificationMessageObject;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.PayloadManager;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 *
 * Servicio de mensajeria de push notifications de Firebase
 *
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds the call intent between onMessageReceived and the main-looper post that starts it; the
     * posted lambda reads this field when it runs, not when it is posted.
     */
    public Intent pendingLaunchIntent = null;

    /**
     * Counts the notifications shown with id 1000, so a delayed cancel can tell whether its
     * notification is still the one shown.
     */
    private static volatile int shownNotificationSeq = 0;

    /**
     *
     * Obteniene el id del token de push
     *
     */
    public static String getPushToken(Context context){


        // The same string resource names both the preferences file and the key, matching what
        // onNewToken writes, so this returns the stored token or default_value_token if none has
        // been saved yet.
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.token_push), MODE_PRIVATE);
        return preferences.getString(context.getString(R.string.token_push), context.getString(R.string.default_value_token));
    }

    @Override
    public void onDeletedMessages() {

        super.onDeletedMessages();
        Log.d("MyFirebaseMessagingServ", "onDeletedMessages: ");


    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("MyFirebaseMessagingServ", "onMessageReceived: "+remoteMessage);

        Map<String, String> data = remoteMessage.getData();

        // Every data value is a string, so the JSON handed to Gson has only string fields, and
        // Gson fills the NotificationMessageObject fields whose names match the keys.
        JSONObject objectJSON = new JSONObject(data);


        Gson gson = new Gson();
        NotificationMessageObject messageObject = gson.fromJson(objectJSON.toString(), NotificationMessageObject.class);

        Log.d("JSON_OBJECT",objectJSON.toString());

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only on API 26 and later; creating one again with an
        // existing id does not reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_DKV", "Your Notifications", NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription("");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            if(notificationManager != null)
            notificationManager.createNotificationChannel(channel);
        }


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if(notificationManager != null){
                notificationManager.getNotificationChannel("channel_DKV").canBypassDnd();
            }
        }

        NotificationCompat.Builder builder = createBaseBuilder();

        // Only a type equal to the video-start constant, ignoring case, takes the call path; a
        // null type or any other type uses the plain message path.
        if(messageObject != null && messageObject.getType() != null && messageObject.getType().equalsIgnoreCase(Constants.encounterVideoStartupType)){

            Intent notificationIntent = new Intent(buildCallIntent(messageObject));

            // FLAG_ONE_SHOT lets this tap intent be sent only once; tapping the notification opens
            // OnVideoCallNotificationActivity with the call extras.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

            applyCallSettings(messageObject, builder, contentIntent);
            // Incrementing before notify gives this notification its own sequence number, which
            // the delayed cancel below compares with the counter.
            final int callSeq = ++shownNotificationSeq;

            if(notificationManager != null){
                notificationManager.notify(1000, builder.build());
            }

            // FLAG_ACTIVITY_NEW_TASK is required here because startActivity is called from a
            // service rather than an activity context.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.pendingLaunchIntent = notificationIntent;

            // The call screen opens at once, without waiting for a tap on the notification, and is
            // started from the main looper.
            new Handler(Looper.getMainLooper()).post(() -> startActivity(pendingLaunchIntent));

            // Both branches notify with id 1000, so each message replaces the one shown. This
            // cancel after 40000 ms (40 s) removes id 1000 only if no later message replaced it.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if(notificationManager != null && shownNotificationSeq == callSeq) {
                    notificationManager.cancel(1000);
                }

            }, 40000);


        }else{

            applyMessageSettings(messageObject, builder);
            // Bumping the counter here gives any pending call cancel a newer value to compare
            // against, so that cancel leaves this message shown.
            shownNotificationSeq++;

            if(notificationManager != null){
                notificationManager.notify(1000, builder.build());
            }

        }
    }

    /**
     * Builds the intent for a call, carrying the four ids and the action from
     * PayloadManager.getAction; both the tap PendingIntent and the direct startActivity use it.
     */
    public final Intent buildCallIntent(NotificationMessageObject messageObject){
        Intent notificationIntent = new Intent(MyFirebaseMessagingService.this, OnVideoCallNotificationActivity.class);
        notificationIntent.putExtra(Constants.serviceIdKey, messageObject.getServiceId());
        notificationIntent.putExtra(Constants.encounterIdKey, messageObject.getEncounterId());
        notificationIntent.putExtra(Constants.appointmentIdKey, messageObject.getAppointmentId());
        notificationIntent.putExtra(Constants.actIdKey, messageObject.getActId());
        notificationIntent.setAction(PayloadManager.getAction(messageObject));

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return notificationIntent;
    }

    public final void applyMessageSettings(NotificationMessageObject messageObject, NotificationCompat.Builder builder){

        // A missing body falls back to notification_normal_message, and a tap opens HomeActivity
        // through buildHomeIntent.
        CharSequence body = messageObject.getBody()!= null ? messageObject.getBody() : getString(R.string.notification_normal_message);
        builder.setContentText(body);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setChannelId("channel_DKV");
        builder.setContentIntent(buildHomeIntent(messageObject));
        builder.setSmallIcon(R.drawable.ic_launcher_notification);
    }


    /**
     * contentIntent opens the call screen on tap, while both actions lead to HomeActivity: accept
     * keeps the payload action and decline clears it.
     */
    public final void applyCallSettings(NotificationMessageObject messageObject, NotificationCompat.Builder builder, PendingIntent contentIntent){

        String acceptS = getResources().getString(R.string.answer);
        String declineS = getResources().getString(R.string.dialog_cancel);

        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        CharSequence body = messageObject.getBody()!= null ? messageObject.getBody() : getString(R.string.notification_call_message);
        builder.setContentText(body);
        builder.setContentIntent(contentIntent);

        builder.addAction(R.drawable.icn_phone, acceptS, buildHomeIntent(messageObject));
        builder.addAction(R.drawable.icn_phone, declineS, buildDeclineIntent(messageObject));
        builder.setSmallIcon(R.drawable.icn_phone);
        // Ongoing stops the user from swiping the call away, so it stays until it is tapped and
        // auto-cancelled or removed by the delayed cancel.
        builder.setOngoing(true);

    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
        Log.d("MyFirebaseMessagingServ", "onMessageSent: "+msgId);

    }

    @Override
    public void onSendError(String msgId, Exception e) {
        super.onSendError(msgId, e);
        Log.d("MyFirebaseMessagingServ", "onSendError: "+msgId+"\n excepcion: "+e);

    }


    /**
     * PendingIntents are matched by request code and intent identity, such as action and
     * component, not by extras. With request code 0 and FLAG_UPDATE_CURRENT, a later notification
     * with the same action therefore overwrites the extras of an earlier one.
     */
    public final PendingIntent buildHomeIntent(NotificationMessageObject messageObject){

        Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
        homeIntent.putExtra(Constants.serviceIdKey, messageObject.getServiceId());
        homeIntent.putExtra(Constants.encounterIdKey, messageObject.getEncounterId());
        homeIntent.putExtra(Constants.appointmentIdKey, messageObject.getAppointmentId());
        homeIntent.putExtra(Constants.actIdKey, messageObject.getActId());
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        homeIntent.setAction(PayloadManager.getAction(messageObject));
        return PendingIntent.getActivity(getApplicationContext(), 0, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Both paths start from this builder; its channel id matches the channel created in
     * onMessageReceived, and setAutoCancel removes the notification when its content is tapped.
     */
    public final NotificationCompat.Builder createBaseBuilder(){

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "channel_DKV");
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setColor(ContextCompat.getColor(this, R.color.primaryGreen));
        builder.setContentTitle(getString(R.string.app_name));
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);

        builder.setAutoCancel(true);
        builder.setGroup("app_notification");
        builder.setWhen(System.currentTimeMillis());

        return builder;

    }
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("MyFirebaseMessagingServ", "onNewToken: ");

        // Writes to the same preferences file and key that getPushToken reads; apply saves the
        // value asynchronously.
        SharedPreferences preferences = getSharedPreferences(getString(R.string.token_push), MODE_PRIVATE);
        preferences.edit().putString(getString(R.string.token_push), token).apply();

    }

    /**
     * Unlike buildHomeIntent, this leaves out the act id, uses only CLEAR_TOP and SINGLE_TOP, and
     * clears the action. The null action also makes this a different PendingIntent from the accept
     * one whenever the payload action is non-null.
     */
    public final PendingIntent buildDeclineIntent(NotificationMessageObject messageObject){

        Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
        homeIntent.putExtra(Constants.serviceIdKey, messageObject.getServiceId());
        homeIntent.putExtra(Constants.encounterIdKey, messageObject.getEncounterId());
        homeIntent.putExtra(Constants.appointmentIdKey, messageObject.getAppointmentId());
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        homeIntent.setAction(null);

        return PendingIntent.getActivity(getApplicationContext(), 0, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


}
