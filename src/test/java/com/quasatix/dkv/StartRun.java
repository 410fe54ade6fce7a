package com.quasatix.dkv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quasatix.dkv.server.DkvStandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (README): starts the stand-in servers, launches the manifest's launcher activity in
 * the application the manifest names, signs in at the login screen as the sign-in page would (its
 * redirect carries a code from the stand-in server) and prints what each screen shows until Home.
 * Not a test (its name keeps it out of the test run); run it with
 * {@code mvn -B -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false [-Ddkv.user=U -Ddkv.password=P -Ddkv.name=N]}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    static DkvStandInServer server;
    static String user;
    static String password;

    @BeforeClass
    public static void servers() throws Exception {
        // Fresco's native-library loader has no library folder under Robolectric: its own test mode.
        com.facebook.soloader.SoLoader.setInTestMode();
        server = new DkvStandInServer(BuildConfig.OAUTH_TOKEN_SEED).start();
        for (String key : new String[]{"dkv.api.url", "dkv.api.pet.url", "dkv.api.club.url", "dkv.api.oauth.url", "dkv.login.url"}) {
            System.setProperty(key, server.url());
        }
        user = System.getProperty("dkv.user", "ana");
        password = System.getProperty("dkv.password", "secret");
        if (!"ana".equals(user)) {
            server.addUser(user, password, 1002, 5002, System.getProperty("dkv.name", user));
        }
        String[][] services = {{"Familiares", "Familia"}, {"CSALUD", "Carpeta de salud"}, {"DIARIO", "Diario de salud"},
                {"CUADRO", "Cuadro médico"}, {"COACH", "Coach"}, {"RETOS", "Retos"}};
        for (String[] s : services) {
            server.addProfileResource(user, s[0], s[1], true);
        }
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.addLoginClient(context.getString(R.string.authdata_clientId), context.getString(R.string.authdata_clientSecret));
        System.out.println("application: " + context.getClass().getName());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int step = 0; intent != null && step < 8; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            pump(1500);
            print(activity);
            if (screen.getSimpleName().equals("HomeActivity")) {
                return;
            }
            WebView web = find(activity.getWindow().getDecorView(), WebView.class);
            if (web != null) {
                signIn(context, web);
            }
            intent = nextStarted(10000);
        }
    }

    /** What the sign-in page does: the user's credentials give a code, and the page redirects with it. */
    private static void signIn(Context context, WebView web) {
        ShadowWebView shadow = Shadows.shadowOf(web);
        String page = shadow.getLastLoadedUrl();
        String state = android.net.Uri.parse(page).getQueryParameter("state");
        String code = server.authorize(user, password);
        System.out.println("  sign-in page: " + page + "\n  signs in as " + user + (code == null ? ": refused" : ""));
        String redirect = context.getString(R.string.authdata_redirectUri) + "?code=" + code + (state != null ? "&state=" + state : "");
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, redirect);
    }

    private static Intent nextStarted(long millis) throws InterruptedException {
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

    private static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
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

    private static <T extends View> T find(View view, Class<T> type) {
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
