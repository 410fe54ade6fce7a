/*
 * Application subclass that sets up the process-wide services at start-up and tracks app
 * visibility for session expiry. onCreate initialises analytics, preferences, the database, the
 * Dagger component, a communication channel, Koin with header properties, image loading and
 * finally the MediktorApp configuration, in that order. A process lifecycle observer records the
 * stop time and, on resume, drops the stored session once the configured interval has passed. A
 * Timer schedules a logout task for the same interval. Activity callbacks keep homeResumed in step
 * with HomeActivity.
 */
package com.quasatix.dkv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.raldavex.ivs.di.IvsModuleKt;
import com.raldavex.ivs.utils.KoinCustom;
import com.raldavex.ivs_core.di.IvsCoreModuleKt;
import com.example.challenges.core.di.RepositoriesKt;
import com.example.challenges.core.di.ServicesKt;
import com.example.challenges.core.di.UseCasesKt;
import com.example.challenges.core.di.ViewModelsKt;
import com.example.challenges_core.core.di.ModulesKt;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ml.comunication.ComunicatorManager;
import com.ml.logs.LogcatWritter;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.bbdd.DatabaseManager;
import com.quasatix.dkv.di.component.AppComponent;
import com.quasatix.dkv.di.component.DaggerAppComponent;
import com.quasatix.dkv.di.module_general.AppModule;
import com.quasatix.dkv.general.Constants;
import com.quasatix.dkv.general.notifications.MyFirebaseMessagingService;
import com.quasatix.dkv.general.utils.LogOutTimerTask;
import com.quasatix.dkv.general.utils.Utils;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.fragment.CheckSymptomFragment;
import com.zenrolia.mediktor.evaluatorlib.view.fragment.SessionSummaryV2Fragment;
import com.zenrolia.mediktor.lib.enums.EnvironmentEnum;
import com.zenrolia.mediktor.lib.libconfig.MediktorConfig;
import com.zenrolia.mediktor.mediktorui.MediktorApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import net.danlew.android.joda.JodaTimeAndroid;

import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

public class DkvApp extends MultiDexApplication
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Callback that other screens register through setCloseSession; this class only stores it and
     * returns it.
     */
    public interface CloseSession {
        void onClickBack();
    }

    public FirebaseAnalytics firebaseAnalytics;
    public static GoogleAnalytics googleAnalytics;
    /**
     * True from HomeActivity's resume until its stop, so it stays true while that activity is
     * merely paused.
     */
    public Boolean homeResumed = false;
    /**
     * Static and created lazily by getTracker, so all callers share one tracker.
     */
    public static Tracker tracker;
    public Timer timer;
    public Context context;
    public CloseSession closeSession;
    public MediktorApp mediktorApp;
    public MediktorConfig mediktorConfig;
    public AppComponent appComponent;

    /**
     * The cast throws ClassCastException if the application context is not a DkvApp.
     */
    public static DkvApp getInstance(Context context) {
        return (DkvApp) context.getApplicationContext();
    }

    /**
     * Once a Timer is cancelled it accepts no new tasks, which is why scheduleLogoutTimer replaces
     * the Timer after calling this.
     */
    public void cancelTimer() {
        timer.cancel();
        timer.purge();
    }

    public void setCloseSession(CloseSession cs) {
        closeSession = cs;
    }

    // Drops the stored session when the app stayed in the background for too long
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void appInResumeState() {
        // Elapsed time since the last process stop. With an interval of, say, 300000 ms, a stop at
        // 1000000 followed by a resume at 1300000 meets the >= test and clears both keys. A resume
        // at 1299999 keeps the session.
        long milis = System.currentTimeMillis()
                - PreferenceManager.getInstance().getLong("TIME_ON_STOP");
        if (milis >= Constants.reminderIntervalMs) {
            PreferenceManager.getInstance().delete("TIME_ON_STOP");
            PreferenceManager.getInstance().delete("active_sesion");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInStopState() {
        // Records the moment the whole process leaves the foreground; appInResumeState reads this
        // value back.
        PreferenceManager.getInstance().setLong("TIME_ON_STOP", System.currentTimeMillis());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so the classes they hold can be
        // loaded during start-up.
        MultiDex.install(this);
    }

    public final void initChannel() {
        ComunicatorManager.getInstance().createChannel(101);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public CloseSession getCloseSession() { return closeSession; }

    /**
     * Synchronized so that concurrent callers cannot create two trackers. googleAnalytics is
     * assigned in onCreate, so this method must not be called before that.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            tracker = googleAnalytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    synchronized public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * Inicializamos las dependencias que usamos injección de dependencias
     */
    public final void initComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }


    public boolean isHomeResumed() {
        return homeResumed;
    }

    public final void initMediktor() {
        mediktorConfig = new MediktorConfig();
        mediktorConfig.wsUsr = getString(R.string.mediktor_usr);
        mediktorConfig.wsUsrId = getString(R.string.mediktor_usrId);
        mediktorConfig.wsPwd = getString(R.string.mediktor_usrPwd);
        mediktorConfig.mediktorEnvironment = EnvironmentEnum.PRO;
        mediktorConfig.appName = getResources().getText(R.string.app_name).toString();
        mediktorConfig.appPackage = "com.example.healthapp";

        // Mapeo de sobreescrituras
        mediktorConfig.extendClass(CheckSymptomFragment.class, SessionSummaryV2Fragment.class);

        // Mapeo de SKUs de los servicios
        Hashtable<String, String> productSkus = new Hashtable<String, String>();
        productSkus.put("SERVICE_TICKET", "com.example.healthapp.product.ticket");
        // Adds the keys SERVICE_TICKET_1 through SERVICE_TICKET_141, which together with the plain
        // SERVICE_TICKET key gives 142 entries.
        for (int i=1; i<=141; i++){
            productSkus.put("SERVICE_TICKET_"+i, "com.example.healthapp.product.ticket_"+i);
        }

        mediktorConfig.setProductSkus(productSkus);

        // Instanciación
        mediktorApp = new MediktorApp(this, mediktorConfig);
        // Only the tag en-US selects en_EN; every other language tag falls back to es_ES. The
        // setting is saved to file before the full sync starts.
        mediktorApp.getServerInfo().setLanguage(Utils.getLanguageTag().equals("en-US") ? "en_EN" : "es_ES");
        mediktorApp.getServerInfo().saveToFile();
        mediktorApp.doFullSync();
    }

    public void scheduleLogoutTimer() {
        LogOutTimerTask logoutTimerTask = new LogOutTimerTask(context);
        // cancelTimer always leaves the Timer cancelled, so schedule throws IllegalStateException
        // and the catch installs a fresh Timer. The catch also covers a null timer. Either way,
        // any pending logout task is dropped and the interval restarts from this call.
        try {
            cancelTimer();
            timer.schedule(logoutTimerTask, Constants.reminderIntervalMs);
        } catch (Exception e) {
            timer = new Timer();
            timer.schedule(logoutTimerTask, Constants.reminderIntervalMs);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored here because scheduleLogoutTimer passes this context to LogOutTimerTask.
        context = getApplicationContext();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        timer = new Timer();
        // Subscribes this object to process-wide lifecycle events, which drive appInResumeState
        // and appInStopState.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        /**
         * Inicializar Firebase Analytics
         */
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        googleAnalytics = GoogleAnalytics.getInstance(this);
        LogcatWritter.init(Constants.appIdQc, 1);
        ComunicatorManager.init();
        // Both lifecycle methods call PreferenceManager.getInstance, which relies on this
        // initialisation.
        PreferenceManager.init(this, "preferences_dkv_qc");
        DatabaseManager.init(this);
        initComponent();
        initChannel();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        JodaTimeAndroid.init(this);
        registerActivityLifecycleCallbacks(this);

        String token = MyFirebaseMessagingService.getPushToken(getApplicationContext());
        Log.e("DkvApp", "onAttach: " + (token != null ? "push token available" : "no push token"));
        String instanceIdToken = FirebaseInstanceId.getInstance().getToken();

        Log.d("DkvApp", "token " + (instanceIdToken != null ? "available" : "missing"));

        // Properties handed to Koin: header names and values for the network modules.
        // Accept-Language is computed once, here, from the current language tag.
        Map<String, String> properties = new HashMap<>();
        properties.put("API_URL", BuildConfig.API_URL);
        properties.put("H_CONTENT_TYPE_APPLICATION_JSON","Content-Type: application/json");
        properties.put("H_ACCEPT_CHARSET_UTF_8","Accept-Charset: utf-8");
        properties.put("H_ACCEPT_LANGUAGE","Accept-Language:" +  Utils.getLanguageTag());
        properties.put("H_BRAND_DKV",  "BRAND: COVID");
        properties.put("HL_AUTH","Authorization");
        properties.put("HL_CLIENT_ID", getString(R.string.clientId));
        properties.put("HL_DATA_TIMESTAMP","DATA-TIMESTAMP");

        List<Module> ivsModules = new ArrayList<>();
        ivsModules.add(IvsModuleKt.getPresentationModule());
        ivsModules.add(IvsModuleKt.getApplicationModule());
        ivsModules.add(IvsCoreModuleKt.getDomainModule());
        ivsModules.add(IvsCoreModuleKt.getDataModule());
        ivsModules.add(ModulesKt.getNetworkModule());
        ivsModules.add(ViewModelsKt.getViewModelModule());
        ivsModules.add(UseCasesKt.getUseCaseModule());
        ivsModules.add(ServicesKt.getServiceModule());
        ivsModules.add(RepositoriesKt.getRepositoryModule());

        // Koin starts only after the property map and all nine modules are assembled. The result
        // of KoinCustom.startKoin is registered with GlobalContext as the process-wide instance.
        GlobalContext.start(KoinCustom.INSTANCE.startKoin(this, properties, ivsModules));
        Fresco.initialize(this);

        // Runs last, after preferences, Koin and Fresco have been set up.
        initMediktor();

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {  }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only HomeActivity changes the flag; other activities leave it as it is.
        if (activity instanceof HomeActivity) { homeResumed = true; }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Cleared on stop rather than on pause, so a HomeActivity that is only partly covered
        // still counts as resumed.
        if (activity instanceof HomeActivity) { homeResumed = false; }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
