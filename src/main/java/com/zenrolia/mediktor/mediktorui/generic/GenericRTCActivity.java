/*
 * Base activity for a real-time call screen. It wakes the device and shows over the lock screen,
 * and it exchanges call signals as RTC_SIGNAL messages in an extern user group. checkInit looks up
 * the latest group and message for a signal type and fills message, externUserGroup,
 * externUserGroupId and myRole. sendPick_up and sendHung_up rely on those fields, so checkInit
 * must succeed before either is called. The keyguard is disabled on resume and re-enabled on
 * pause, and closeProcess is the hook run on destroy.
 */
package com.zenrolia.mediktor.mediktorui.generic;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.business.RTCSignalBO;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.support.SyncStatus;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.utils.Utils;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

import java.util.Date;

import org.json.JSONObject;

public class GenericRTCActivity extends GenericActivity {

    public MessageVO message;
    public ExternUserGroupVO externUserGroup;
    public String externUserGroupId;
    public GroupMemberRole myRole;


    public String getExternUserGroupId(){
        return externUserGroupId;
    }

    /**
     * Returns false in any of these cases: a blank type, no group, no message, no other member, or
     * a first other member with no extern user. The group fields are set before the message
     * lookup, so they can be filled even when false is returned.
     */
    public boolean checkInit(String messageType) {
        if (messageType == null || "".equals(messageType.trim())){
            return false;
        }

        externUserGroup = getMyGroup(messageType);
        if (externUserGroup == null){
            return false;
        }
        externUserGroupId= externUserGroup.getExternUserGroupId();
        myRole= externUserGroup.getMyRole();

        message=getMessage(messageType);
        if (message == null){
            return false;
        }

        if (externUserGroup.getMembersOtherThanMe().isEmpty()
                || externUserGroup.getMembersOtherThanMe().get(0).getExternUser() == null){
            return false;
        }
        return true;
    }

    public void closeProcess() {
    }

    /**
     * Finishes the activity when no group is found. If the lookup throws, it only prints the trace
     * and returns null without finishing.
     */
    public ExternUserGroupVO getMyGroup( String messageType) {
        ExternUserGroupVO e = null;
        try {
            e = MediktorCoreApp.getBO(RTCSignalBO.class).getLastGroupWithLastMessageOfType(messageType);
            if (e == null){
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return e;
    }

    /**
     * Handles null results and errors the same way as getMyGroup.
     */
    public MessageVO getMessage(String messageType) {
        MessageVO mes = null;
        try {
            mes = MediktorCoreApp.getBO(RTCSignalBO.class).getLastMessageOfType( messageType);
            if (mes == null){
                finish();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mes;
    }


    public  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        final Window win = getWindow();
        // Together these flags let the call screen appear and stay lit on a locked, sleeping
        // device.
        win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    public void onDestroy() {
        super.onDestroy();
        closeProcess();
    }

    public void onPause() {
        super.onPause();
        MediktorApp.getInstance().reenableKeyguardLock();
    }

    public void onResume() {
        MediktorApp.getInstance().disableKeyguardLock();
        super.onResume();
    }


    /**
     * Each unread message is stamped read now and marked NotSent so it is synced again, then saved
     * and passed to sync. Messages already read are not saved or synced.
     */
    public void readMessages(MessageVL messages) {
        for (MessageVO m : messages) {
            if (!m.isRead()) {
                m.setIsRead(true);
                m.setReadDate(new Date());
                m.setStatus(SyncStatus.NotSent);
                m.save();
                MediktorCoreApp.getBO(MessageBO.class).doSyncMessage(m);
            }
            m.setIsRead(true);
        }
    }


    public void sendPick_up() {
        try {
            // operation -> pick_up
            JSONObject value = new JSONObject();
            value.put("operation", "pick_up");
            value.put("device_receiver", Utils.getDeviceID( ));
            // The stored message body must be JSON containing a device_caller string; otherwise
            // the exception is caught and nothing is sent.
            JSONObject device_caller = new JSONObject(message.getBody());
            String caller = device_caller.getString("device_caller");
            value.put("device_caller", caller);
            MessageVO msgSent = MediktorCoreApp.getBO(MessageBO.class).addMessage(MessageType.RTC_SIGNAL,
                    value.toString(), externUserGroupId);
            msgSent.save();
            MediktorCoreApp.getBO(MessageBO.class).doSyncMessage(msgSent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendHung_up() {
        try {
            // operation -> hung_up
            JSONObject value = new JSONObject();
            value.put("operation", "hung_up");
            MessageVO msgSent = MediktorCoreApp.getBO(MessageBO.class).addMessage(MessageType.RTC_SIGNAL,
                    value.toString(),externUserGroupId);

            msgSent.save();
            MediktorCoreApp.getBO(MessageBO.class).doSyncMessage(msgSent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when a hung_up message exists, and also when the lookup throws, since the catch
     * falls through to return true. It returns false only when the lookup returns null.
     */
    public boolean videoCallEnded() {
        try {
            MessageVO mes = MediktorCoreApp.getBO(RTCSignalBO.class).getLastMessageOfType( "hung_up");
            if (mes == null){
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }
}
