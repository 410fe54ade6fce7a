/*
 * A TimerTask that, when its timer fires, logs an error-level message under its class-name tag and
 * calls Utils.goBack with the context it was built with.
 */
package com.quasatix.dkv.general.utils;

import android.content.Context;
import android.util.Log;

import java.util.TimerTask;

public class LogOutTimerTask extends TimerTask {

    public String TAG = LogOutTimerTask.class.getCanonicalName();

    public Context context;

    public LogOutTimerTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Log.e(TAG, "LogOut por tiempo de inactividad superado");
        // This runs on the Timer's background thread, not the main thread.
        Utils.goBack(context);

    }
}
