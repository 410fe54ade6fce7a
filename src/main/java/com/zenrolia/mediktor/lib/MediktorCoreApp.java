/*
 * Acts as the application-wide core object: one instance, reachable through a static field, holds
 * the business-object cache, the database helper, device identity, localization files, wake locks
 * and the current Activity, and receives RFMessage notifications from the bus. Incoming messages
 * go through processMessage, which updates cached server and user data, merges session vital
 * values and marks messages received, then checks call signals and shows dialogs. Call state lives
 * in boolean flags; setting one through its ...andProcces setter starts or stops a five-second
 * timer that re-reads the newest RTC signal of each open group. setCurrentActivity drives
 * foreground and background transitions, with a ten-second delay before background work may stop
 * the web socket.
 */
package com.zenrolia.mediktor.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zenrolia.mediktor.lib.business.ConfigurationBO;
import com.zenrolia.mediktor.lib.business.ExternUserBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupBO;
import com.zenrolia.mediktor.lib.business.ExternUserGroupMemberBO;
import com.zenrolia.mediktor.lib.business.ExternUserProductBO;
import com.zenrolia.mediktor.lib.business.ExternUserSpecialtyBO;
import com.zenrolia.mediktor.lib.business.GenericBO;
import com.zenrolia.mediktor.lib.business.GoogleInAppBillingBO;
import com.zenrolia.mediktor.lib.business.MessageBO;
import com.zenrolia.mediktor.lib.business.PaymentBO;
import com.zenrolia.mediktor.lib.business.ProductBO;
import com.zenrolia.mediktor.lib.business.RTCSignalBO;
import com.zenrolia.mediktor.lib.business.SessionBO;
import com.zenrolia.mediktor.lib.business.SpecialtyBO;
import com.zenrolia.mediktor.lib.data.external.PeerConnectionRunnable;
import com.zenrolia.mediktor.lib.data.external.WebServiceDAO;
import com.zenrolia.mediktor.lib.data.external.WebServiceType;
import com.zenrolia.mediktor.lib.libconfig.IAppConfigManager;
import com.zenrolia.mediktor.lib.model.data.helper.DatabaseHelper;
import com.zenrolia.mediktor.lib.model.support.GenericBusParams;
import com.zenrolia.mediktor.lib.model.support.GroupMemberRole;
import com.zenrolia.mediktor.lib.model.support.GroupStatus;
import com.zenrolia.mediktor.lib.model.support.MessageType;
import com.zenrolia.mediktor.lib.model.support.SyncStatus;
import com.zenrolia.mediktor.lib.model.support.WebSocketOperation;
import com.zenrolia.mediktor.lib.model.vl.ExternUserGroupVL;
import com.zenrolia.mediktor.lib.model.vl.GenericVL;
import com.zenrolia.mediktor.lib.model.vl.LanguagesVL;
import com.zenrolia.mediktor.lib.model.vl.LocalizationVL;
import com.zenrolia.mediktor.lib.model.vl.MessageVL;
import com.zenrolia.mediktor.lib.model.vo.DialogVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserGroupVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserVO;
import com.zenrolia.mediktor.lib.model.vo.ExternUserValuationVO;
import com.zenrolia.mediktor.lib.model.vo.GenericVO;
import com.zenrolia.mediktor.lib.model.vo.MessageVO;
import com.zenrolia.mediktor.lib.model.vo.ServerInfoVO;
import com.zenrolia.mediktor.lib.model.vo.SessionVO;
import com.zenrolia.mediktor.lib.model.vo.helper.ActivityChangeVO;
import com.zenrolia.mediktor.lib.model.vo.helper.ConnectionChangeVO;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

import quatavel.controller.RFMessage;
import quatavel.controller.RFMessageNotifyParams;
import quatavel.controller.RFMessageReceiver;
import quatavel.controller.RFMessageSubscriptionParams;
import quatavel.controller.RFThreadExecutionMode;
import quatavel.model.RFValueList;

/**
 * A single object serves as bus receiver, location listener and lifecycle callback; the
 * constructor registers it with the bus and the Application, while initializeLocation registers it
 * for location updates.
 */
@SuppressWarnings("unchecked")
public class MediktorCoreApp implements RFMessageReceiver, LocationListener, Application.ActivityLifecycleCallbacks {
    public static final String TAG = MediktorCoreApp.class.getName();
    /**
     * Process-wide cache of the persistent device id, filled on the first getDeviceId call; being
     * static, it is shared by every instance.
     */
    public static String deviceId = null;
    public boolean resetApp;
    public IAppConfigManager appConfigManager;
    public Context context;
    /**
     * Written by setCurrentActivity and read from timer threads through getAppContext, hence
     * volatile; null while no screen is current.
     */
    public volatile Activity currentActivity;
    public Dialog messageDialog;
    public NotificationManager notificationManager;
    public DatabaseHelper databaseHelper = null;
    /**
     * Set at the very start of the constructor, so static helpers such as getText and getDeviceId
     * only work once construction has begun.
     */
    public static MediktorCoreApp instance;
    public Handler uiHandler = new Handler();
    /**
     * Starts true so that the first Activity passed to setCurrentActivity runs onEnterForeground's
     * full sync.
     */
    public boolean isInBackground = true;
    /**
     * Daemon timer for the delayed background task; the timer is reused and only its task is
     * replaced.
     */
    public Timer backgroundTimer = new Timer(true);
    public TimerTask backgroundTimerTask = null;
    /**
     * Maps a base class to the subclass that replaces it; getExtendedClass and getNewInstance
     * consult it, getBO does not.
     */
    public Map<Class, Class> classMap = new HashMap<Class, Class>();
    /**
     * Last value seen per code for session vital values; processMessage compares each new session
     * against it.
     */
    public Map<String, String> ticSalutMap = new HashMap<String, String>();
    /**
     * Cached server info, replaced by every ServerInfoVO message and lazily reloaded by
     * getServerInfo when null.
     */
    public volatile ServerInfoVO preloadedServerInfo = null;
    public volatile ExternUserVO preloadedExternUser = null;
    public PowerManager.WakeLock fullWakeLock;
    public PowerManager.WakeLock partialWakeLock;
    public KeyguardManager.KeyguardLock keyguardLock;
    /**
     * One business object per class, filled lazily by getBO; getBO is synchronized, so each class
     * is created once.
     */
    public static volatile Hashtable<Class, GenericBO> instances = new Hashtable<Class, GenericBO>();
    public volatile LocalizationVL localization;
    public volatile LanguagesVL languages;
    public ExternUserGroupVO chatLine;
    public Location lastLocation;
    /**
     * Count of resumed activities: incremented on resume and decremented on pause.
     */
    public int activeTasks = 0;
    public Ringtone lastRingtone;
    public Object externUser;
    /**
     * Repeating call-status poll, created by startTimeout and cancelled by stopTimeout.
     */
    public Timer timeout;
    /**
     * Call-state flags; their setters change them only when the new value differs from the current
     * one.
     */
    public boolean isWaitingCall = false;
    public boolean isInCall = false;
    public boolean isInAskCall = false;
    public boolean HasCall = false;
    public boolean AskCall = false;
    public boolean caller = false;
    public boolean receiver = false;
    public Notification n = new Notification();

    public MediktorCoreApp(Application app, IAppConfigManager appConfigManager) {
        instance = this;
        // Subscribes to RFMessage so notifications of that class reach processMessage.
        RFMessage.addSubscriberForClass(RFMessage.class, this);
        this.context = app;
        this.setAppConfigManager(appConfigManager);
        // onCreate needs context assigned above, because location and wake-lock setup call
        // getAppContext, which falls back to context while no Activity is current.
        onCreate();
        // Runs after initBOs, so replacement classes registered here affect later getNewInstance
        // calls but not the BOs already created.
        instance.getAppConfigManager().registerExtendedClasses();
        app.registerActivityLifecycleCallbacks(this);
    }

    private void closeProcess() {
    }

    /**
     * Returns the cached BO for the class, creating it with the no-argument constructor on first
     * request. If construction throws, the error is printed, nothing is cached and null is
     * returned, so the next call tries again.
     */
    public static synchronized <T extends GenericBO> T getBO(Class<T> boClass) {

        GenericBO answer = instances.get(boClass);
        if (answer == null) {
            try {
                answer = boClass.newInstance();
                instances.put(boClass, answer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (T) answer;
    }

    public static MediktorCoreApp getInstance() {
        return instance;
    }

    /**
     * Needs a constructed instance; the key is looked up in the localization list that
     * getLocalization loads lazily from file.
     */
    public static String getText(String key) {
        return getInstance().getLocalization().getText(key);
    }

    /**
     * Records the page view both through ConfigurationBO and through the configured app manager.
     */
    public void TrackPage(String nombre) {
        ConfigurationBO bo = getBO(ConfigurationBO.class);
        bo.doTrackAction(nombre);
        appConfigManager.trackPage(nombre);
    }

    /**
     * Sets the launcher badge to the unread message count; any failure, including while counting,
     * is printed and ignored.
     */
    public void checkAppBadgeNumber() {
        try {
            // Anadimos el numero de Mensajes Sin Leer al BADGE de la Aplicacion
            int unread_notifications = getBO(MessageBO.class).countUnreadMessages();
            ShortcutBadger.applyCount(getAppContext(), unread_notifications);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up groups with open RTC channels and feeds each group's single newest RTC_SIGNAL
     * message to checkCurrentMessageCalls. Because isInVideoConfOrDialerActivity answers false in
     * this class, closeAllRTC runs whenever an open group exists. The value from
     * checkCurrentMessageCalls is ignored and this method returns false.
     */
    public boolean checkCurrentCallStatus() {
        MessageVL lastMessages;
        RTCSignalBO rtcBO = getBO(RTCSignalBO.class);
        MessageBO messagesBO = getBO(MessageBO.class);
        RFValueList<ExternUserGroupVO, ?> rtcGroupsToCheck = rtcBO.getOpenRTCGroups();
        if (rtcGroupsToCheck != null && rtcGroupsToCheck.size() != 0) {

            // Si esta metido en una llamada y el Activity de esto no es una llamada, colgar todas las llamadas de RTC
            if (!isInVideoConfOrDialerActivity())
                closeAllRTC();

            // Para cada canal abierto de RTC ...
            for (ExternUserGroupVO groupOfRTC : rtcGroupsToCheck) {
                // ... obtener ultimo mensaje del canal ...
                lastMessages = messagesBO.getLastMessagesOfType(groupOfRTC.getExternUserGroupId(), MessageType.RTC_SIGNAL, 0, 1);
                // Offset 0 and count 1 ask for just the most recent signal of the group.
                checkCurrentMessageCalls(lastMessages);
            }

        }
        return false;
    }

    /**
     * Interprets one RTC signal whose JSON body carries an operation field; the message is marked
     * read and synced first. For dial, a device not in a call raises HasCall, and while in a call
     * the method returns true. For pick_up, the calling or answering device enters the call and
     * any other device closes its current screen. Any other operation clears both flags and closes
     * the screen.
     */
    public boolean checkCurrentMessageCalls(MessageVL message) {
        try {
            if (message != null) {
                if (message.size() != 0) {
                    MessageVO x = message.get(0);

                    notificationManager = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    String b = x.getBody();
                    // Throws JSONException when the body is not JSON or lacks the operation key;
                    // the catch below turns that into false.
                    JSONObject obj = new JSONObject(b);
                    String operacion = obj.getString("operation");

                    this.readMessages(x.getGroupId());
                    // Marks the message read locally with NotSent status so that doSyncMessage
                    // uploads the change.
                    if (!x.isRead()) {
                        x.setIsRead(true);
                        x.setReadDate(new Date());
                        x.setStatus(SyncStatus.NotSent);
                        x.save();
                        getBO(MessageBO.class).doSyncMessage(x);
                    }
                    if (operacion.equals("dial")) {
                        if (!isInCall) {
                            // Example: a user whose role is ADMIN only rings when device_caller
                            // equals this device's id; any other role rings for every dial.
                            if (getBO(ExternUserGroupBO.class).getGroupById(x.getGroupId()).getMyRole() != GroupMemberRole.ADMIN || obj.getString("device_caller").equals(Utils.getDeviceID())) {
                                setHasCallandProcces(true);
                            }
                        } else {
                            return true;
                        }
                    } else if (operacion.equals("pick_up")) {

                        // In this class currentActivityIsRtcForExternUserGroupId answers true for
                        // any group.
                        if (currentActivityIsRtcForExternUserGroupId(x.getGroupId())) {
                            String quien_contesta = obj.getString("device_receiver");
                            String quien_llama = obj.getString("device_caller");
                            if (quien_contesta.equals(Utils.getDeviceID()) || quien_llama.equals(Utils.getDeviceID())) {
                                setInCallandProcces(true);
                            } else {
                                // Another device answered, so this one leaves the call screen; a
                                // null current Activity throws here and the catch below absorbs
                                // it.
                                getCurrentActivity().finish();
                            }

                            return false;
                        } else
                            return false;
                    } else {
                        // Any operation other than dial or pick_up resets HasCall and isInCall,
                        // which stops the polling timer when either flag was set, and closes the
                        // current screen.
                        notificationManager = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (currentActivityIsRtcForExternUserGroupId(x.getGroupId())) {
                            setHasCallandProcces(false);
                            setInCallandProcces(false);
                            getCurrentActivity().finish();
                        }
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return false;

    }

    /**
     * Variant for incoming dial signals: marks the message read locally without syncing it and,
     * when not already in an ask-call, raises AskCall for messages from others. flag stays false,
     * so setAskCallandProcces receives true, and the method returns false unless isInAskCall was
     * already set, in which case it returns true.
     */
    public boolean checkCurrentMessageCallsNull(MessageVL message) {
        boolean flag = false;
        try {
            if (message != null) {
                if (message.size() != 0) {
                    MessageVO x = message.get(0);

                    notificationManager = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    String b = x.getBody();
                    JSONObject obj = new JSONObject(b);
                    String operacion = obj.getString("operation");

                    if (!x.isRead()) {
                        x.setIsRead(true);
                        x.setReadDate(new Date());
                        x.setStatus(SyncStatus.NotSent);
                        x.save();
                    }
                    if (operacion.equals("dial")) {
                        if (!isInAskCall) {
                            if (!x.isMine()) {
                                setAskCallandProcces(!flag);
                            }
                        } else {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return flag;

    }

    /**
     * Starts whatever Intent getIntentFromDeeplinkUrl builds from the URL; a null Intent means the
     * link is ignored.
     */
    public void checkDeepLinking(String url) {

        Intent intent = getIntentFromDeeplinkUrl(url);
        if (intent != null) {
            getInstance().getAppContext().startActivity(intent);
        }
    }

    /**
     * Only RTC_SIGNAL messages can lead to a status check. A message without a group id is checked
     * unconditionally; one with a group id is checked only when that group is found locally and
     * its status is OPEN.
     */
    public boolean checkMessageRTCStatus(MessageVO message) {
        if (message.getType() == MessageType.RTC_SIGNAL) {
            String groupId = message.getGroupId();
            boolean needsToCheckStatus = true;
            if (groupId != null) {
                ExternUserGroupBO groupBO = getBO(ExternUserGroupBO.class);
                ExternUserGroupVO group = groupBO.getGroupById(groupId);
                needsToCheckStatus = group != null && group.getStatus() != null && group.getStatus() == GroupStatus.OPEN;
            }
            if (needsToCheckStatus)
                return checkCurrentCallStatus();
        }
        return false;
    }

    /**
     * Routes a bus message to the call-status check: single messages and message lists by their
     * RTC type, group objects and group lists directly.
     */
    public void checkPosibleCallStatusChanges(RFMessage message) {
        if (message instanceof MessageVO) {
            checkMessageRTCStatus((MessageVO) message);
        } else if (message instanceof MessageVL) {
            // Stops at the first message whose check returns true.
            for (MessageVO messageItem : (MessageVL) message) {
                if (checkMessageRTCStatus(messageItem))
                    break;
            }
        } else if (message instanceof ExternUserGroupVO || (message instanceof ExternUserGroupVL && ((ExternUserGroupVL) message).size() >= 0)) {
            checkCurrentCallStatus();
        }
    }

    public void clearSharedPreferences() {
        // Clears only the package-named preferences file; the device id lives in a separate
        // .DeviceId file and survives this call.
        getSharedPreferences().edit().clear().commit();
    }

    public void closeAllRTC() {
    }

    /**
     * Must run before setWaitingCall or the keyguard methods, which dereference these fields. The
     * full lock wakes the device and keeps the screen bright; the partial lock keeps the CPU
     * running, and ON_AFTER_RELEASE lets the screen stay on a little longer after release.
     */
    public void createWakeLocks() {
        PowerManager powerManager = (PowerManager) getAppContext().getSystemService(Context.POWER_SERVICE);
        fullWakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MediktorCore:Loneworker - FULL WAKE LOCK");
        partialWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "MediktorCore:Loneworker - PARTIAL WAKE LOCK");
        KeyguardManager keyguardManager = (KeyguardManager) getAppContext().getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("TAG");
    }

    /**
     * In this class any group counts as having its RTC screen open.
     */
    public boolean currentActivityIsRtcForExternUserGroupId(String groupId) {
        return true;
    }

    public void disableKeyguardLock() {
        keyguardLock.disableKeyguard();
    }

    public void dismissMessageDialog() {
        try {
            // isShowing guards against dismissing a dialog that is already closed.
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            // Cleared in finally, so the reference is dropped even when dismiss throws.
            messageDialog = null;
        }
    }

    /**
     * Called on every return to the foreground; triggers the BO syncs in this fixed order,
     * starting with server info.
     */
    public void doFullSync() {
        getBO(ConfigurationBO.class).doGetServerInfo();
        getBO(ConfigurationBO.class).doSyncLocalization();
        getBO(ConfigurationBO.class).doSyncLanguages();
        getBO(ExternUserGroupBO.class).doSyncGroups();
        getBO(MessageBO.class).doSyncMessages();
        getBO(SpecialtyBO.class).doSyncCategories();
        getBO(ProductBO.class).doSyncProducts();
        getBO(ExternUserBO.class).doSyncRelations();
        getBO(SessionBO.class).doSyncHistory();
        getBO(SessionBO.class).doSyncSessionList();
    }

    public IAppConfigManager getAppConfigManager() {
        return appConfigManager;
    }

    /**
     * Prefers the current Activity so that dialogs built from it in showDialogEntity have a window
     * to attach to; falls back to the application context when no screen is current.
     */
    public Context getAppContext() {
        Context answer = currentActivity;
        if (answer == null) {
            answer = context;
        }
        return answer;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public RFMessageSubscriptionParams getDefaultSubscriptionParams() {
        return new RFMessageSubscriptionParams(RFThreadExecutionMode.MAINTHREAD_BLOCKING);
    }

    /**
     * Returns a random UUID created once, persisted in a private preferences file named after the
     * package plus .DeviceId, and cached in the static field. commit writes synchronously, so the
     * id is stored before it is used.
     */
    public String getDeviceId() {
        if (deviceId == null) {
            Context appContext = getInstance().getAppContext();
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(Utils.getAppPackage(appContext) + ".DeviceId", Context.MODE_PRIVATE);
            String answer = sharedPreferences.getString("deviceId", null);
            if (answer == null) {
                answer = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("deviceId", answer);
                editor.commit();
            }
            deviceId = answer;
        }
        return deviceId;
    }

    /**
     * Returns the registered replacement for a class, or the class itself when none is registered.
     */
    public <J> Class<J> getExtendedClass(Class<J> originalClass) {
        Class<J> answer = classMap.get(originalClass);
        if (answer == null) {
            answer = originalClass;
        }
        return answer;
    }

    /**
     * Reloads the user from the BO when nothing is cached or the cached user's id differs from
     * getExternUserId, as happens when authentication switches the id from device id to account
     * id.
     */
    public ExternUserVO getExternUser() {
        if (preloadedExternUser == null || !preloadedExternUser.getExternUserId().equals(getExternUserId())) {
            preloadedExternUser = getBO(ExternUserBO.class).getUserById(getExternUserId());
        }

        return preloadedExternUser;
    }

    /**
     * Authenticated users are identified by the server-assigned id, anonymous ones by the device
     * id from Utils.
     */
    public String getExternUserId() {
        String answer = null;
        if (isAuthenticatedUser()) {
            answer = getServerInfo().getExternUserId();
        } else {
            answer = Utils.getDeviceID();
        }
        return answer;
    }

    /**
     * Obtains the ORMLite helper once and keeps it until releaseHelper; OpenHelperManager counts
     * getHelper calls, so the single release there balances this single get.
     */
    public DatabaseHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(getInstance().getAppContext(), DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Answers null for every URL in this class.
     */
    public Intent getIntentFromDeeplinkUrl(String url) {
        return null;
    }

    /**
     * Loads the list from its file once; when no file exists, an empty list is created and written
     * so that later reads find it. synchronized keeps two threads from creating separate lists.
     */
    public synchronized LanguagesVL getLanguages() {
        if (languages == null) {
            languages = GenericVO.readFromFile(LanguagesVL.class);
            if (languages == null) {
                languages = new LanguagesVL();
                languages.saveToFile();
            }
        }
        return languages;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Same load-or-create pattern as getLanguages, for the localization texts that getText reads.
     */
    public synchronized LocalizationVL getLocalization() {
        if (localization == null) {
            localization = GenericVO.readFromFile(LocalizationVL.class);
            if (localization == null) {
                localization = new LocalizationVL();
                localization.saveToFile();
            }
        }
        return localization;
    }

    public Dialog getMessageDialog() {
        return messageDialog;
    }

    /**
     * Builds the registered replacement class, or the class itself, through its public no-argument
     * constructor; returns null after printing the error if that fails.
     */
    public <J> J getNewInstance(Class<J> originalClass) {
        J answer = null;
        Class<J> newClass = getExtendedClass(originalClass);
        try {
            Constructor<J> constructor = newClass.getConstructor();
            answer = constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answer;
    }

    /**
     * Uses the exact public constructor for paramClasses, so each entry must be the declared
     * parameter type, not a subclass of it.
     */
    public <J> J getNewInstance(Class<J> originalClass, Class[] paramClasses, Object[] con) {
        J answer = null;
        Class<J> newClass = getExtendedClass(originalClass);
        try {
            Constructor<J> constructor = newClass.getConstructor(paramClasses);
            answer = constructor.newInstance(con);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answer;
    }

    /**
     * Picks the first public constructor whose parameter count matches and whose every parameter
     * type accepts its argument by isInstance. isInstance is false for a null argument and for a
     * primitive parameter type, so such constructors never match. getConstructors has no fixed
     * order, so among several matching constructors the choice is not defined. Returns null when
     * none matches.
     */
    public <J> J getNewInstance(Class<J> originalClass, Object... con) {
        J answer = null;
        Class<J> newClass = getExtendedClass(originalClass);
        try {
            Constructor<J>[] constructors = (Constructor<J>[]) newClass.getConstructors();

            for (Constructor<J> constructor : constructors) {
                Class<?>[] parameters = constructor.getParameterTypes();

                if (parameters.length == con.length) {
                    boolean isOk = true;
                    for (int i = 0; i < parameters.length; i++) {
                        if (!parameters[i].isInstance(con[i])) {
                            isOk = false;
                            break;
                        }
                    }
                    if (isOk) {
                        answer = constructor.newInstance(con);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return answer;
    }

    /**
     * Creates the peer connection on first use and reuses it afterwards.
     */
    public PeerConnectionRunnable getPeerConnection() {
        if (peerConnection == null) {

            peerConnection = new PeerConnectionRunnable();
        }
        return peerConnection;
    }

    @Override
    public int getPriority() {
        return 75;
    }

    /**
     * Loads the newest stored server info once; processMessage replaces it whenever a ServerInfoVO
     * arrives.
     */
    public ServerInfoVO getServerInfo() {
        if (preloadedServerInfo == null) {
            ConfigurationBO configurationBO = getBO(ConfigurationBO.class);
            preloadedServerInfo = configurationBO.getLastServerInfoWithLocalData();
        }
        return preloadedServerInfo;
    }

    /**
     * The preferences file is named after the package of the current context.
     */
    public SharedPreferences getSharedPreferences() {
        Context context = getInstance().getAppContext();

        return context.getSharedPreferences(Utils.getAppPackage(context), Context.MODE_PRIVATE);
    }

    /**
     * Marks an incoming message from someone else as received with the current date and queues it
     * for sync; messages already received or sent by this user are left alone.
     */
    public void getSoundToPlayFromMessage(MessageVO x) {
        if (!x.isReceived() && !x.isMine()) {
            x.setIsReceived(true);
            x.setReceivedDate(new Date());
            x.setStatus(SyncStatus.NotSent);
            x.save();
            getBO(MessageBO.class).doSyncMessage(x);
        }
    }

    /**
     * Requires every listed permission, and the loop stops at the first denied one. A null array
     * yields false, while an empty array yields true.
     */
    public boolean hasPermissions(String[] permisos) {
        boolean tienePermisos = false;
        if (permisos != null) {
            tienePermisos = true;
            for (String permiso : permisos) {
                tienePermisos = getAppContext().checkSelfPermission(permiso) == PackageManager.PERMISSION_GRANTED;
                if (!tienePermisos) {
                    break;
                }
            }
        }

        return tienePermisos;
    }

    /**
     * Creates these BOs now rather than on first use; RTCSignalBO is not among them and is created
     * on its first getBO call.
     */
    public void initBOs() {
        getBO(ConfigurationBO.class);
        getBO(ExternUserGroupBO.class);
        getBO(ExternUserGroupMemberBO.class);
        getBO(ExternUserBO.class);
        getBO(ExternUserProductBO.class);
        getBO(ExternUserSpecialtyBO.class);
        getBO(ProductBO.class);
        getBO(SpecialtyBO.class);
        getBO(GoogleInAppBillingBO.class);
        getBO(MessageBO.class);
        getBO(PaymentBO.class);
        getBO(SessionBO.class);
    }

    public void initConnectionDialog() {
    }

    /**
     * Compares the first two letters of the device locale and of the user's server language.
     * Example: device es and server en-GB give es and en, so the app resources and the default
     * locale switch to en. Missing server info or a language shorter than two letters throws
     * inside the try and leaves the locale unchanged.
     */
    public void initLanguage() {
        ServerInfoVO serverInfo = getServerInfo();
        try {
            Resources res = getAppContext().getResources();
            Configuration conf = res.getConfiguration();
            String deviceLanguage = conf.locale.getLanguage().toLowerCase().substring(0, 2);
            String userLanguage = serverInfo.getLanguage().toLowerCase().substring(0, 2);
            if (!userLanguage.equals(deviceLanguage)) {
                Locale newLocale = new Locale(userLanguage);
                DisplayMetrics dm = res.getDisplayMetrics();
                conf.locale = newLocale;
                res.updateConfiguration(conf, dm);

                Locale.setDefault(newLocale);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only with coarse location permission: seeds lastLocation from the network provider's last
     * fix and subscribes this object to network updates with zero minimum time and distance, so
     * onLocationChanged does the filtering.
     */
    public void initializeLocation() {
        try {
            LocationManager locationManager = (LocationManager) getAppContext().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                if (context.getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * True only when server info holds an id, a username and a password; expects getServerInfo to
     * return a non-null object.
     */
    public boolean isAuthenticatedUser() {
        boolean answer = false;
        ServerInfoVO info = getServerInfo();
        String userId = info.getExternUserId();
        String userName = info.getUsername();
        String userPass = info.getPassword();
        answer = userId != null && userName != null && userPass != null;
        return answer;
    }

    /**
     * In this class no screen counts as a call screen, so checkCurrentCallStatus closes RTC
     * channels whenever any are open.
     */
    public boolean isInVideoConfOrDialerActivity() {
        return false;
    }

    public void notification_call(String caller) {
    }

    public void notifyExternUserUpdated(ExternUserVO externUserVO) {
        externUserVO.notifySubscribers();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activeTasks--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activeTasks++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Runs once from the constructor: business objects first, then location, then wake locks.
     */
    public void onCreate() {

        initBOs();
        initializeLocation();
        createWakeLocks();
    }

    /**
     * Runs on the background timer's thread ten seconds after the last screen went away. The web
     * socket stays open only when RTCSignalBO says a call should be awaited, and in that case
     * setWaitingCall also holds the wake locks.
     */
    public void onEnterBackgroundDelayed() {
        isInBackground = true;
        RTCSignalBO rtcBO = getBO(RTCSignalBO.class);
        setWaitingCall(rtcBO.shouldWaitingCall());
        if (!isWaitingCall) {
            WebServiceDAO.getInstance().doStopWebSocket();
        }
        checkAppBadgeNumber();
    }

    public void onEnterBackgroundInstant() {
    }

    /**
     * Acts only on a real transition from the background: checks payments, resyncs everything,
     * releases the waiting-call wake locks and refreshes the badge.
     */
    public void onEnterForeground() {
        if (!isInBackground) {
            return;
        }
        isInBackground = false;
        PaymentBO paymentBO = getBO(PaymentBO.class);
        paymentBO.initAndCheckAll();
        doFullSync();
        setWaitingCall(false);
        checkAppBadgeNumber();
    }

    /**
     * Decides whether a new fix is worth acting on. With no previous fix it is always used; later
     * ones count only when Utils.isBetterLocation prefers them and they lie more than 5 km away.
     * Example: 3200 m gives 3.2, so the fix is ignored; 7500 m gives 7.5, so lastLocation is
     * replaced and server info is fetched again. Ignored fixes do not update lastLocation, so
     * distance is measured from the last fix that was used.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            boolean needsToSendLocation = true;
            if (lastLocation != null) {
                double distance = -1;
                if (needsToSendLocation && Utils.isBetterLocation(location, lastLocation)) {
                    distance = lastLocation.distanceTo(location) / 1000.0;
                    if (distance <= 5) { // Menos de 5Km no es relevante
                        needsToSendLocation = false;
                    }
                } else {
                    needsToSendLocation = false;
                }
            }
            if (needsToSendLocation) {
                lastLocation = location;
                ConfigurationBO configurationBO = getBO(ConfigurationBO.class);
                configurationBO.doGetServerInfo();
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Stops payment processing and releases the database helper.
     */
    public void onTerminate() {
        PaymentBO paymentBO = getBO(PaymentBO.class);
        paymentBO.stopAll();
        releaseHelper();
    }

    /**
     * Handles each bus message. Connection changes and web-socket operations end here, and errors
     * go to processMessageError and stop. Successful results update caches by notification type;
     * then, unless a chat-line message returns early, the call status is checked, DialogVO
     * messages are shown and generic objects are inspected for HTML content.
     */
    @Override
    public void processMessage(RFMessageNotifyParams notifyParams, RFMessage message) {
        if (message instanceof ConnectionChangeVO) {
            ConnectionChangeVO connectionChange = (ConnectionChangeVO) message;
            try {
                connectionChange.isConnectionOk();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (message instanceof WebSocketOperation) {
            return;
        }

        boolean isWebSocket = false;
        if (notifyParams instanceof GenericBusParams) {
            isWebSocket = ((GenericBusParams) notifyParams).getOperationObject() instanceof WebSocketOperation;
        }

        if (message.hasError()) {
            processMessageError(notifyParams, message);
            return;
        } else {
            // New server info replaces the cache and drops the cached user so that getExternUser
            // reloads it for a possibly new id.
            if (message instanceof ServerInfoVO) {
                preloadedServerInfo = (ServerInfoVO) message;
                preloadedExternUser = null;
            }

            if (WebServiceType.WEBSERVICE_EXTERNUSER.equals(notifyParams.getNotificationType())) {

                ExternUserVO extenUser = (ExternUserVO) message;
                // A password change: the new password is hashed into server info, both password
                // fields are cleared on the user record, both are saved and the web socket is
                // restarted.
                if (extenUser.getNewPassword() != null) {
                    ServerInfoVO info = getServerInfo();
                    info.setPasswordAndHashIt(extenUser.getNewPassword());
                    extenUser.setNewPassword(null);
                    extenUser.setOldPassword(null);
                    extenUser.save();
                    info.saveToFile();
                    WebServiceDAO.getInstance().doRestartWebSocket();
                }
                // Only the current user's record replaces the cached one.
                if (extenUser.getExternUserId().equals(getExternUserId())) {

                    preloadedExternUser = extenUser;

                }
            } else if (WebServiceType.WEBSERVICE_LOGIN.equals((notifyParams.getNotificationType()))
                    || WebServiceType.WEBSERVICE_LOGOUT.equals((notifyParams.getNotificationType()))
                    || WebServiceType.WEBSERVICE_REGISTER.toString().equals((notifyParams.getNotificationType()))
                    || WebServiceType.WEBSERVICE_EXTERNUSER_VALIDATION.toString().equals((notifyParams.getNotificationType()))) {
                ServerInfoVO info = (ServerInfoVO) message;

                // After a user switch the flag is consumed once: general info is marked as shown,
                // the change flag is cleared and the file is saved.
                if (info.getDidJustChangeExternUser()) {
                    info.setShownGeneralInfo(true);
                    info.setDidJustChangeExternUser(false);
                    info.saveToFile();
                }
            } else if ((WebServiceType.WEBSERVICE_NEW_SESSION.equals(notifyParams.getNotificationType())
                    || WebServiceType.WEBSERVICE_SIGUIENTE_PREGUNTA.equals(notifyParams.getNotificationType()))) {
                // Collects the session's non-null vital values under fixed code keys, then merges
                // them into ticSalutMap. Example: ticSalutMap holds a code with 80; a session
                // value of 80 removes that code from tiktokMap, a value of 85 overwrites the
                // stored 80, and a code not yet stored is added. Any failure, such as a message
                // that is not a SessionVO, is swallowed.
                try {
                    SessionVO session = (SessionVO) message;
                    Map<String, String> tiktokMap = new HashMap<String, String>();
                    if (session.getFc() != null) {
                        tiktokMap.put("364075005", session.getFc().toString());
                    }
                    if (session.getTemperature() != null) {
                        tiktokMap.put("386725007", session.getTemperature().toString());
                    }
                    if (session.getTas() != null) {
                        tiktokMap.put("72313002", session.getTas().toString());
                    }
                    if (session.getTad() != null) {
                        tiktokMap.put("271650006", session.getTad().toString());
                    }
                    if (session.getFr() != null) {
                        tiktokMap.put("86290005", session.getFr().toString());
                    }
                    if (session.getSat() != null) {
                        tiktokMap.put("431314004", session.getSat().toString());
                    }
                    if (session.getGl() != null) {
                        tiktokMap.put("41653-7", session.getGl().toString());
                    }

                    // Iterates over a copy of the keys so that entries can be removed from
                    // tiktokMap inside the loop without a ConcurrentModificationException.
                    List<String> keys = new ArrayList<>(tiktokMap.keySet());
                    for (String key : keys) {
                        if (ticSalutMap.get(key) == null) {
                            ticSalutMap.put(key, tiktokMap.get(key));
                        } else if (ticSalutMap.get(key).equals(tiktokMap.get(key))) {
                            tiktokMap.remove(key);
                        } else {
                            ticSalutMap.put(key, tiktokMap.get(key));
                        }
                    }

                } catch (Exception e) {

                }
            } else if (WebServiceType.WEBSERVICE_RELATION.equals(notifyParams.getNotificationType())) {
                // relations need no extra handling here
            } else if (WebServiceType.WEBSERVICE_MESSAGES.equals(notifyParams.getNotificationType())) {
                // Each message in the list gets its received mark.
                for (MessageVO x : (MessageVL) message) {
                    getSoundToPlayFromMessage(x);
                }
            } else if (WebServiceType.WEBSERVICE_MESSAGE.equals(notifyParams.getNotificationType())) {

                MessageVO x = (MessageVO) message;
                getSoundToPlayFromMessage(x);
            } else if (WebServiceType.WEBSERVICE_CHAT_LINE.equals(notifyParams.getNotificationType())) {


                ExternUserGroupVO mensaje = (ExternUserGroupVO) message;


                String grupo = mensaje.getExternUserGroupId();
                // For a chat line without a group id, an authenticated user keeps only the first
                // one; later ones return before the call-status and dialog steps below.
                if (grupo != null) {
                    getAppContext();
                } else if (isAuthenticatedUser()) {

                    if (chatLine == null) {
                        chatLine = mensaje;
                    } else {
                        return;
                    }
                }
            }
        }

        // Reached by every successful message except the early returns above.
        checkPosibleCallStatusChanges(message);


        if (message instanceof ExternUserValuationVO) {
            ((ExternUserValuationVO) message).getValuationId();
        }


        if (message instanceof DialogVO) {
            showDialogEntity((DialogVO) message);
        }


        // For a list, its inner object is examined; getHtmlPage is called when a title exists
        // without a message.
        if (message instanceof GenericVO || message instanceof GenericVL) {
            GenericVO gvo = null;
            if (message instanceof GenericVL) {
                gvo = (GenericVO) ((GenericVL) message).getInnerObject();
            } else {
                gvo = (GenericVO) message;
            }
            if (gvo.getHtmlTitle() != null) {
                if (gvo.getHtmlMessage() == null) {
                    gvo.getHtmlPage();
                }
            }
        }
    }

    /**
     * Shows each failed message's error at most once, because errorShown is set before anything is
     * shown. Only GenericBusParams carrying an operation object lead to a display, split between
     * web-socket operations and other requests; other failures are marked but show nothing.
     */
    public void processMessageError(RFMessageNotifyParams notifyParams, RFMessage message) {
        if (message instanceof RFMessage) {
            if (message.isErrorShown()) {
                return;
            }
            message.setErrorShown(true);
            if (notifyParams instanceof GenericBusParams) {
                GenericBusParams genericBusParams = (GenericBusParams) notifyParams;
                if (genericBusParams.getOperationObject() != null) {
                    boolean isWebSocket = genericBusParams.getOperationObject() instanceof WebSocketOperation;
                    if (isWebSocket) showWSOperationErrorMessage(notifyParams, message, (WebSocketOperation) genericBusParams.getOperationObject(), getAppContext());
                    else showGenericErrorMessage(notifyParams, message, getAppContext());
                }
            }
        }
    }

    /** A failed request's error, shown by the screens' app (MediktorApp's alert). */
    public void showGenericErrorMessage(RFMessageNotifyParams params, RFMessage message, Context context) {
    }

    public void showWSOperationErrorMessage(RFMessageNotifyParams params, RFMessage message, WebSocketOperation webSocketOperation, Context context) {
    }

    public void processMessageProgress(RFMessageNotifyParams notifyParams, RFMessage message) {

    }

    public PeerConnectionRunnable peerConnection;


    public void reenableKeyguardLock() {
        keyguardLock.reenableKeyguard();
    }

    /**
     * Registers registerClass as the replacement for baseClass; a later registration for the same
     * base overwrites the earlier one.
     */
    public void registerExtendedClass(Class registerClass, Class baseClass) {
        classMap.put(baseClass, registerClass);
    }

    /**
     * Releases only when this object holds a helper, and nulls the field so that getHelper obtains
     * a new one.
     */
    public void releaseHelper() {
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    /**
     * Takes the base class, since classMap is keyed by base class.
     */
    public void removeExtendedClass(Class<?> clazz) {
        classMap.remove(clazz);
    }

    public void setAppConfigManager(IAppConfigManager appConfigManager) {
        this.appConfigManager = appConfigManager;
    }

    /**
     * setAskCall only stores the flag, while setAskCallandProcces also starts or stops the polling
     * timer on a change.
     */
    public void setAskCall(boolean status) {

        if (AskCall == status) {
            return;
        }
        AskCall = status;
    }

    /**
     * All ...andProcces setters share one timeout timer, so turning any flag off stops polling
     * begun by another, and repeating the current value does nothing.
     */
    public void setAskCallandProcces(boolean status) {

        if (AskCall == status) {
            return;
        }
        AskCall = status;

        if (AskCall) {
            startTimeout();
        } else {
            stopTimeout();
        }
    }

    /**
     * Detects screen transitions. null to an Activity cancels the background task and enters the
     * foreground; an Activity to null starts the ten-second background timer; switching between
     * two activities does neither. Every change is published as an ActivityChangeVO.
     */
    public void setCurrentActivity(Activity currentActivity) {
        if (this.currentActivity != currentActivity) {
            Activity oldActivity = this.currentActivity;
            this.currentActivity = currentActivity;

            if (this.currentActivity != null && oldActivity == null) {
                this.stopBackgroundTimer();
                this.onEnterForeground();
            } else if (this.currentActivity == null && oldActivity != null) {
                this.onEnterBackgroundInstant();
                this.startBackgroundTimer();
            }

            ActivityChangeVO activityChange = new ActivityChangeVO();
            activityChange.setOldActivity(oldActivity);
            activityChange.setNewActivity(this.currentActivity);
            activityChange.notifySubscribers();
        }
    }

    /**
     * Overrides the cached id for this process only; the value stored in preferences is not
     * changed.
     */
    public void setDeviceId(String deviceId) {
        MediktorCoreApp.deviceId = deviceId;
    }

    public void setHasCall(boolean status) {

        if (HasCall == status) {
            return;
        }
        HasCall = status;
    }

    public void setHasCallandProcces(boolean status) {

        if (HasCall == status) {
            return;
        }
        HasCall = status;
        if (HasCall) {
            startTimeout();
        } else {
            stopTimeout();
        }

    }

    public void setInAskCall(boolean status) {

        if (isInAskCall == status) {
            return;
        }
        isInAskCall = status;

    }

    public void setInAskCallandProcces(boolean status) {

        if (isInAskCall == status) {
            return;
        }
        isInAskCall = status;
        if (isInAskCall) {
            startTimeout();
        } else {
            stopTimeout();
        }

    }

    public void setInCall(boolean status) {

        if (isInCall == status) {
            return;
        }
        isInCall = status;

    }

    public void setInCallandProcces(boolean status) {

        if (isInCall == status) {
            return;
        }
        isInCall = status;
        if (isInCall) {
            startTimeout();
        } else {
            stopTimeout();
        }

    }

    /**
     * Holds both wake locks while a call is awaited and releases them otherwise. The isHeld checks
     * matter because wake locks are reference counted by default, so a second acquire would need a
     * second release. Requires createWakeLocks to have run.
     */
    public void setWaitingCall(boolean status) {
        if (isWaitingCall == status) {
            return;
        }
        isWaitingCall = status;
        if (isWaitingCall) {
            if (!fullWakeLock.isHeld()) {
                fullWakeLock.acquire();
            }
            if (!partialWakeLock.isHeld()) {
                partialWakeLock.acquire();
            }
        } else {
            if (fullWakeLock.isHeld()) {
                fullWakeLock.release();
            }
            if (partialWakeLock.isHeld()) {
                partialWakeLock.release();
            }
        }
    }

    /**
     * The socket may close only when the app is in the background and no call is awaited.
     */
    public boolean shouldCloseWebSocket() {
        return isInBackground && !isWaitingCall;
    }

    public void showDialogEntity(final DialogVO dialogVO) {
        showDialogEntity(dialogVO, -1);
    }

    /**
     * A themeId greater than zero wraps the context in that theme, while -1 from the one-argument
     * overload uses the default. A modal dialog gets a positive button labelled from a text key
     * and cannot be cancelled. Nothing is shown when the title or the content is missing. The
     * shown dialog is kept in messageDialog so that dismissMessageDialog can close it, and
     * failures to show are printed.
     */
    public void showDialogEntity(final DialogVO dialogVO, int themeId) {


        boolean modal = dialogVO.isModal();

        AlertDialog.Builder builder = null;
        if (themeId > 0) {
            ContextThemeWrapper ctw = new ContextThemeWrapper(getAppContext(), themeId);
            builder = new AlertDialog.Builder(ctw);
        } else {
            builder = new AlertDialog.Builder(getAppContext());
        }
        if (modal) {

            builder.setPositiveButton(Utils.getText("reintentar"), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        if (dialogVO.getTitle() == null || dialogVO.getContentData() == null) {
            return;
        }
        builder.setTitle(dialogVO.getTitle());
        builder.setMessage(dialogVO.getContentData());
        builder.setCancelable(!modal);

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            public void onDismiss(DialogInterface dialog) {
            }
        });
        try {
            messageDialog = builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any pending task, then schedules onEnterBackgroundDelayed once, after 10 * 1000 =
     * 10000 ms, on the timer's own thread.
     */
    public void startBackgroundTimer() {
        this.stopBackgroundTimer();
        backgroundTimerTask = new TimerTask() {

            @Override
            public void run() {
                onEnterBackgroundDelayed();
            }
        };

        backgroundTimer.schedule(backgroundTimerTask, 10 * 1000);
    }

    /**
     * Replaces the polling timer with a new daemon timer that calls checkCurrentCallStatus at a
     * fixed rate: first after 5000 ms, then every 5000 ms, so at 5, 10 and 15 s and onward until
     * stopTimeout.
     */
    public synchronized void startTimeout() {
        stopTimeout();
        timeout = new Timer(true);
        timeout.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                checkCurrentCallStatus();
            }
        }, 5000, 5000);
    }

    /**
     * Cancels only the task, so the shared timer stays usable for the next schedule.
     */
    public void stopBackgroundTimer() {
        if (backgroundTimerTask != null) {
            backgroundTimerTask.cancel();
            backgroundTimerTask = null;
        }
    }

    /**
     * Stops ongoing syncs in five of the BOs that doFullSync drives; ExternUserBO and SessionBO
     * are not asked.
     */
    public void stopSyncs() {
        getBO(ConfigurationBO.class).stopSyncs();
        getBO(ExternUserGroupBO.class).stopSyncs();
        getBO(MessageBO.class).stopSyncs();
        getBO(SpecialtyBO.class).stopSyncs();
        getBO(ProductBO.class).stopSyncs();
    }

    /**
     * Cancelling a Timer ends its thread; synchronized pairs this with startTimeout, so two
     * callers cannot leave two timers running.
     */
    public synchronized void stopTimeout() {
        if (timeout != null) {
            timeout.cancel();
            timeout = null;
        }
    }

    private void readMessages(String groupId) {
    }

    public void validationChat(String grupo, String operacion) {
    }
}
