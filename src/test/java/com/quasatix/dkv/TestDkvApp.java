package com.quasatix.dkv;

import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;
import com.zenrolia.mediktor.lib.MediktorCoreTest;

import org.koin.core.context.GlobalContextKt;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * DkvApp as Robolectric hosts it (Robolectric takes "Test" + the manifest's application class). A device
 * creates the manifest's content providers, Firebase's init provider among them, before the application's
 * onCreate; Robolectric does not, so Firebase starts here first. Robolectric's sandbox keeps static state
 * from the previous test where a device would have ended the process (Koin's global context, the symptom
 * checker's timers, peer connection, database helper and business objects), has no native library folder for
 * Fresco's loader, and its JVM has no http.agent, which Android's runtime sets.
 */
public class TestDkvApp extends DkvApp implements TestLifecycleApplication {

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
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        cancelTimer();
        mediktorApp.stopTimeout();
        try {
            MediktorCoreTest.release(mediktorApp);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
