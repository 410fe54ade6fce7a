package com.quasatix.dkv;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.zenrolia.mediktor.lib.MediktorCoreTest;

import org.koin.core.context.GlobalContextKt;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * DkvApp as Robolectric hosts it (Robolectric takes "Test" + the manifest's application class). A device
 * creates the manifest's content providers, Firebase's init provider among them, before the application's
 * onCreate; Robolectric does not, so Firebase starts here first. Robolectric's sandbox keeps static state
 * from the previous test where a device would have ended the process (Koin's global context, the symptom
 * checker's timers, peer connection, database helper and business objects, FileProvider's roots and the app's
 * Room database (both in that test's folders), and the connectivity checker of each Home a test opened: no test
 * ends its Home, and every one left polling would tell the next tests' screens of each network change, reloading
 * them once per Home), has no native library folder for
 * Fresco's loader, and its JVM has no http.agent, which Android's runtime sets.
 */
public class TestDkvApp extends DkvApp implements TestLifecycleApplication {

    private final List<HomeActivity> homes = new ArrayList<>();

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        }
        GlobalContextKt.stopKoin();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        if (activity instanceof HomeActivity) {
            homes.add((HomeActivity) activity);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        cancelTimer();
        for (HomeActivity home : homes) {
            if (home.mHomePresenter != null) {
                home.mHomePresenter.stopConnectivityChecker();
            }
        }
        // FileProvider's roots and the app's Room database name this test's folders
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        if (RoomDB.instance != null) {
            RoomDB.instance.getDatabase().close();
            RoomDB.instance = null;
        }
        mediktorApp.stopTimeout();
        try {
            MediktorCoreTest.release(mediktorApp);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
