package com.quasatix.dkv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasatix.dkv.server.DkvStandInServer;
import com.raldavex.ivs.ui.initial_questionary.InitialQuestionaryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as a user makes it, for StartRun and the job tests: the stand-in server, the manifest's
 * launcher activity in the application the manifest names, the sign-in at the login screen as the sign-in
 * page would make it (its redirect carries a code from the stand-in server), and each screen the app opens
 * next (the first questionnaire answered where it is asked), until Home.
 */
public final class AppStart {

    private AppStart() {
    }

    /** Starts the stand-in server of the app's backends and points the app's settings at it. */
    public static DkvStandInServer server() throws Exception {
        DkvStandInServer server = new DkvStandInServer(BuildConfig.OAUTH_TOKEN_SEED).start();
        for (String key : new String[]{"dkv.api.url", "dkv.api.pet.url", "dkv.api.club.url", "dkv.api.oauth.url", "dkv.login.url"}) {
            System.setProperty(key, server.url());
        }
        Context context = RuntimeEnvironment.getApplication();
        server.addLoginClient(context.getString(R.string.authdata_clientId), context.getString(R.string.authdata_clientSecret));
        return server;
    }

    /** From the launcher, signing in where the login page shows, to Home; prints each screen when asked. */
    public static Activity toHome(DkvStandInServer server, String user, String password, boolean print) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity previous = null;
        for (int step = 0; intent != null && step < 8; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            pump(1500);
            if (print) {
                print(activity);
            }
            if (screen.getSimpleName().equals("HomeActivity")) {
                return activity;
            }
            WebView web = find(activity.getWindow().getDecorView(), WebView.class);
            if (web != null) {
                signIn(context, server, web, user, password, print);
            }
            if (activity instanceof InitialQuestionaryActivity) {
                answerQuestionary(activity, previous, intent);
            }
            previous = activity;
            intent = nextStarted(10000);
        }
        return null;
    }

    /** What the sign-in page does: the user's credentials give a code, and the page redirects with it. */
    private static void signIn(Context context, DkvStandInServer server, WebView web, String user, String password, boolean print) {
        ShadowWebView shadow = Shadows.shadowOf(web);
        String page = shadow.getLastLoadedUrl();
        String state = android.net.Uri.parse(page).getQueryParameter("state");
        String code = server.authorize(user, password);
        if (print) {
            System.out.println("  sign-in page: " + page + "\n  signs in as " + user + (code == null ? ": refused" : ""));
        }
        String redirect = context.getString(R.string.authdata_redirectUri) + "?code=" + code + (state != null ? "&state=" + state : "");
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, redirect);
    }

    /** What the user does on the first questionnaire: answers it and sends it; the screen that asked for it gets its result. */
    private static void answerQuestionary(Activity questionary, Activity asker, Intent request) throws InterruptedException {
        RecyclerView list = questionary.findViewById(R.id.rv_questionary);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((EditText) questionary.findViewById(R.id.etQuestionView)).setText("9000");
        questionary.findViewById(R.id.saveQuestionary).performClick();
        for (int i = 0; i < 100 && !questionary.isFinishing(); i++) {
            pump(50);
        }
        Shadows.shadowOf(asker).receiveResult(request, Shadows.shadowOf(questionary).getResultCode(), Shadows.shadowOf(questionary).getResultIntent());
    }

    /** The next activity the app starts, waiting for it while the main looper runs. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return null;
    }

    /** Runs the main looper for a while, so that replies from the servers reach the screens. */
    public static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    public static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String t : texts) {
            System.out.println("  " + t);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
