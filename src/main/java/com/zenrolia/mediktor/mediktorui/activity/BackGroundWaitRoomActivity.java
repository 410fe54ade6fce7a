/*
 * Wait-room screen that can appear over the lock screen and wake the device. initView creates two
 * wake locks and sets window flags that dismiss the keyguard, turn the screen on and keep it on.
 * The lifecycle callbacks then manage the partial lock. onPause acquires it so the CPU keeps
 * running while the screen is in the background. onResume and onDestroy release whichever locks
 * are held.
 */
package com.zenrolia.mediktor.mediktorui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.zenrolia.mediktor.mediktorui.R;
import com.zenrolia.mediktor.mediktorui.generic.GenericActivity;

public class BackGroundWaitRoomActivity extends GenericActivity {

    public NotificationManager notificationManager;
    public Notification n = new Notification();
    public PowerManager.WakeLock fullWakeLock;
    public PowerManager.WakeLock partialWakeLock;
    public boolean INCOMING_CALL = false;

    public Window window = getWindow();
    public String externUserGroupId;
    public String externUserID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);

    }

    /**
     * Only creates the locks and does not acquire them. initView must run before onPause or
     * onResume, because both dereference these fields without a null check.
     */
    public void createWakeLocks() {
        // Full wake lock - turns on the screen.
        PowerManager power = (PowerManager) getSystemService(POWER_SERVICE);
        fullWakeLock = power.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "Loneworker - FULL WAKE LOCK");

        // Partial wake lock - keeps the CPU running.
        partialWakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Loneworker - PARTIAL WAKE LOCK");
    }

    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_back_ground_wait_room);
        createWakeLocks();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Window window = getWindow();
        // Dismiss the keyguard when we display this activity
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // Turn the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // Keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Make sure we display this activity when the screen is locked
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Keep the CPU running
        partialWakeLock.acquire();
    }

    @Override
    public void onResume() {
        super.onResume();

        // isHeld() guards each release, because releasing a wake lock that is not held throws at
        // runtime.
        if (fullWakeLock.isHeld()) {
            fullWakeLock.release();
        }

        if (partialWakeLock.isHeld()) {
            partialWakeLock.release();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onDestroy runs before the locks were created.
        if (partialWakeLock != null && partialWakeLock.isHeld()) {
            partialWakeLock.release();
        }
        super.onDestroy();
    }
}
