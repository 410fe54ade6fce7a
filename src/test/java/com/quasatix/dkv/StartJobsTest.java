/*
 * Covers each job that starts from the launcher. These are the splash routing to login or Home,
 * the sign-in that loads the user and builds Home, the tasks on Home, the session timeout,
 * personal data and password edits, consent, logout, and push subscription and messages. start
 * seeds the server with three profile entries and shares a password key with both the app and the
 * server, and stop tears the server down. launch starts the launcher activity and reports the
 * short class name of the activity it opens next. Helpers collect the text of view trees, read the
 * latest toast, click side-menu rows by label, and scroll Home's task list.
 */
package com.quasatix.dkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.ml.menu.MenuManager;
import com.ml.preference.PreferenceManager;
import com.quasatix.dkv.bbdd.RoomDB;
import com.quasatix.dkv.general.notifications.MyFirebaseMessagingService;
import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.activity.SplashActivity;
import com.quasatix.dkv.ui.fragment.ChangePasswordFragment;
import com.quasatix.dkv.ui.fragment.ConsentFragment;
import com.quasatix.dkv.ui.fragment.EvisitCloseFragment;
import com.quasatix.dkv.ui.fragment.MainFragment;
import com.quasatix.dkv.ui.fragment.OpenCordovaComponentFragment;
import com.quasatix.dkv.ui.fragment.PersonalDataEditFragment;
import com.quasatix.dkv.ui.fragment.PersonalDataUserFragment;
import com.raldavex.ivs_core.server.IvsServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start: each job from the launcher, by the app's own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** The user id the app sends to the push service: ana's bdu id, base64 as the app sends ids. */
    static final String UID = java.util.Base64.getEncoder().encodeToString("5001".getBytes());
    /**
     * A hex key given both to the app, through a system property, and to the server, so that both
     * sides use the same key.
     */
    static final String KEY = "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f";

    /**
     * Created in start for each test and stopped in stop.
     */
    DkvStandInServer server;
    /**
     * The application context, used to reach the Room database and system services outside any
     * activity.
     */
    Context context;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        context = RuntimeEnvironment.getApplication();
        // Each pair is a resource code and its label; Home must show these labels after sign-in.
        String[][] services = {{"Familiares", "Familia"}, {"CSALUD", "Carpeta de salud"}, {"DIARIO", "Diario de salud"}};
        for (String[] s : services) {
            server.addProfileResource("ana", s[0], s[1], true);
        }
        // Set before any activity starts, so the app picks up the key from the first screen on.
        System.setProperty("dkv.password.key", KEY);
        server.setPasswordKey(KEY);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Starts the launcher activity and returns the name of the screen it opens next. */
    static String launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so the manifest's launcher entry is what gets started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Intent next = AppStart.nextStarted(10000);
        // Strips everything up to the last dot, so ".ui.activity.LoginActivity" becomes
        // "LoginActivity". Returns null when no activity was started.
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static HomeActivity home(DkvStandInServer server) throws Exception {
        return (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
    }

    static String text(View view) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) view).getText().toString();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The view's own text comes first, then its children's in index order, which gives a
        // depth-first preorder list.
        if (view instanceof TextView) {
            texts.add(text(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static String lastToast() {
        // The latest toast's view must be a TextView; this throws if no toast was shown.
        return text(ShadowToast.getLatestToast().getView());
    }

    /** Opens the side menu and clicks its row with this label. */
    static void menu(HomeActivity home, int label) throws Exception {
        // The menu is opened first, and then rows are rebuilt from the adapter by position.
        MenuManager.getInstance().openMenu();
        ListView list = home.findViewById(R.id.menu_main_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Every row whose label matches is clicked, since nothing stops the loop at the first
            // match.
            if (text(row.findViewById(R.id.dkv_menu_label)).equals(home.getString(label))) {
                row.findViewById(R.id.dkv_menu_body).performClick();
            }
        }
        AppStart.pump(1500);
    }

    @Test
    public void withoutSessionSplashChecksVersionAndGoesToLogin() throws Exception {
        assertEquals("LoginActivity", launch());
        // A null dialog means the version check left no prompt on screen.
        assertNull(ShadowDialog.getLatestDialog());
        // the symptom checker's fonts, set as the app starts
        assertEquals("fonts/Roboto-Bold.ttf", Shadows.shadowOf(Typeface.DEFAULT_BOLD).getFontDescription().getFamilyName());
    }

    @Test
    public void logInLoadsUserAndHomeShowsGreetingCardsAndProfileIcons() throws Exception {
        HomeActivity home = home(server);
        // Signing in stores the user in Room, where the name is read from.
        assertEquals("Ana", RoomDB.getDatabase(context).getUserDataDao().getUserInfo().getName());
        MainFragment main = (MainFragment) home.getChilds().getOneFragment(2001);
        assertEquals(2001, home.actualFragmentId);
        assertEquals("Hola, Ana", text(main.greeting));
        // Three card items in the recycler, and the latest dialog shows the first card's title.
        assertEquals(3, main.mRecyclerCards.getAdapter().getItemCount());
        assertEquals("Tarjeta 1", text(ShadowDialog.getLatestDialog().findViewById(R.id.card_title)));
        assertTrue(texts(home.getWindow().getDecorView()).containsAll(Arrays.asList("Familia", "Carpeta de salud", "Diario de salud")));
        // no open case and no coming event: the score instead of the tasks
        AppStart.pump(1500);
        // With neither a case nor an event, the score shows instead: a progress ring out of 1000,
        // at "0".
        assertEquals(View.VISIBLE, main.ivsProgress.getVisibility());
        assertEquals(1000, main.mCircleProgress.getMax());
        assertEquals("0", text(main.mStateIvs));
    }

    @Test
    public void aUserWithTheFirstQuestionnairePendingAnswersItAfterSignInAndLandsOnHome() throws Exception {
        IvsServer ivs = new IvsServer();
        // The questionnaire server reads the same data as the main server, and the app reaches it
        // through the system property set next.
        ivs.data = server;
        System.setProperty("dkv.ivs.url", ivs.url());
        server.addUser("eva", "clave", 1002, 5002, "Eva");
        server.addProfileResource("eva", "CSALUD", "Carpeta de salud", true);
        try {
            HomeActivity home = (HomeActivity) AppStart.toHome(server, "eva", "clave", false);
            // The initial questionnaire must have been answered during sign-in with the value
            // "9000".
            assertEquals("9000", ivs.answers.get("C_INICIAL").getJSONObject(0).getString("value"));
            assertEquals(2001, home.actualFragmentId);
            // answered once: after logging out from the side menu, signing in again leads to Home without it
            menu(home, R.string.menu_logout);
            AppStart.nextStarted(5000); // the login screen the logout opens
            // Clearing the answers means a second questionnaire, if one were asked, would show up
            // again.
            ivs.answers.clear();
            assertNotNull(AppStart.toHome(server, "eva", "clave", false));
            assertNull(ivs.answers.get("C_INICIAL")); // not asked: AppStart answers it where it is asked
        } finally {
            ivs.close();
            // Points the property back at a fixed local address, so later tests do not reach this
            // closed server.
            System.setProperty("dkv.ivs.url", "http://127.0.0.1:9/");
        }
    }

    @Test
    public void homeListsAnOpenCaseAndAComingDiaryEventAsTasksThatOpenThem() throws Exception {
        // An open case and an event for tomorrow at 10:30 UTC give Home two tasks alongside the
        // score.
        String encounter = server.openEncounter("ana", "1000", "MED24H");
        server.addEvent(5001, 1001, 1, LocalDate.now().plusDays(1) + " 10:30:00Z", "Cardiología");
        HomeActivity home = home(server);
        AppStart.pump(1500);
        RecyclerView tasks = ((MainFragment) home.getChilds().getOneFragment(2001)).rvPendingTask;
        // Positions: 0 is the score, 1 is the case and 2 is the event, as the clicks below use
        // them.
        assertEquals(3, tasks.getAdapter().getItemCount()); // the score, the case, the event
        task(tasks, 1).performClick();
        AppStart.pump(1500);
        assertEquals(2025, home.actualFragmentId);
        OpenCordovaComponentFragment chat = (OpenCordovaComponentFragment) home.getChilds().getOneFragment(2025);
        assertEquals("1000", chat.mServiceId);
        assertEquals(encounter, chat.mEncounterId);
        // The chat is ready only once its embedded fragment has been added.
        assertTrue(chat.mCordovaFragment.isAdded());

        home.changeFragment(2001, true, 0, 0, true);
        AppStart.pump(1500);
        tasks = ((MainFragment) home.getChilds().getOneFragment(2001)).rvPendingTask;
        View event = task(tasks, 2);
        // The event task shows its kind, its 10:30 time and its speciality.
        assertTrue(texts(event).containsAll(Arrays.asList("Cita médica", "10:30", "Cardiología")));
        event.performClick();
        AppStart.pump(1500);
        assertEquals(2022, home.actualFragmentId);
        assertTrue(texts(home.getChilds().getOneFragment(2022).getView()).contains("Cardiología"));
    }

    /** Home's task at this place, swiped to as the user does. */
    static View task(RecyclerView tasks, int position) throws Exception {
        // Scrolling binds the position. findViewHolderForAdapterPosition returns null for
        // positions not laid out, so without it itemView throws.
        tasks.scrollToPosition(position);
        AppStart.pump(300);
        return tasks.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void activeSessionGoesHomeUntilThirtyMinutesInBackground() throws Exception {
        // A device creates the manifest's providers, lifecycle-process's among them, as the process starts
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        home(server);
        assertEquals("HomeActivity", launch());
        // The process lifecycle is a LifecycleRegistry, so feeding it events by hand simulates
        // sending the app to the background and bringing it back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        assertEquals(Lifecycle.State.RESUMED, process.getCurrentState());
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // The stop time the app stored when the process stopped.
        long stop = PreferenceManager.getInstance().getLong("TIME_ON_STOP");
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // A brief background leaves the session open, so the launcher still goes to Home.
        assertEquals("HomeActivity", launch());
        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Moves the stored stop time back by 30 × 60 × 1000 = 1,800,000 ms, so on resume half an
        // hour appears to have passed.
        PreferenceManager.getInstance().setLong("TIME_ON_STOP", stop - 30 * 60 * 1000);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // After the simulated half hour, the launcher sends the user to login.
        assertEquals("LoginActivity", launch());
        // another user signs in on the device: Home, the side menu and the stored user are hers
        server.addUser("clara", "clave", 1002, 5002, "Clara");
        server.addProfileResource("clara", "CSALUD", "Carpeta de salud", true);
        // A 500 error for the next call to the questionnaire endpoint keeps that flow out of this
        // test.
        server.failNext(500, "/qcmas/surveys/api/v1/InitialQuestionaryCompleted"); // her first questionnaire: another test
        HomeActivity home = (HomeActivity) AppStart.toHome(server, "clara", "clave", false);
        ((ConsentFragment) home.getChilds().getOneFragment(2011)).mButtonAccept.performClick(); // Home asks her consent first
        AppStart.pump(1500);
        List<String> shown = texts(home.getWindow().getDecorView());
        // "Familia" must be absent because the new user was given only the Carpeta de salud
        // resource.
        assertTrue(shown.contains("Hola, Clara") && shown.contains("Carpeta de salud") && !shown.contains("Familia"));
        assertEquals("Clara García López", text(home.mTvUsername));
        // The stored user's msad id is 1002, the one given to addUser.
        assertEquals(1002, (int) RoomDB.getDatabase(context).getUserDataDao().getUserInfo().getMsad_id());
    }

    @Test
    public void sideMenuOpensPersonalDataOfTheUser() throws Exception {
        HomeActivity home = home(server);
        menu(home, R.string.menu_personaldata);
        assertEquals(2004, home.actualFragmentId);
        PersonalDataUserFragment data = (PersonalDataUserFragment) home.getChilds().getOneFragment(2004);
        // The personal data screen (2004) shows the full name, email and phone taken from the
        // server's user.
        assertEquals("Ana García López", text(data.tvName));
        assertEquals("ana@mail.example", text(data.tvEmail));
        assertEquals("600000000", text(data.tvPhone));
    }

    @Test
    public void theToolbarsNavigationButtonShowsOnHomeAndOpensTheSideMenu() throws Exception {
        HomeActivity home = home(server);
        ImageButton button = AppStart.find(home.findViewById(R.id.activity_home_toolbar), ImageButton.class);
        assertNotNull(button);
        // The button must be shown, laid out with a width above zero, and carrying an icon, so it
        // is really visible.
        assertTrue(button.isShown() && button.getWidth() > 0 && button.getDrawable() != null);
        button.performClick();
        assertTrue(MenuManager.getInstance().isMenuOpen());
        assertEquals(View.VISIBLE, home.findViewById(R.id.activity_home_shadow).getVisibility());
    }

    @Test
    public void editedPersonalDataIsSaved() throws Exception {
        HomeActivity home = home(server);
        menu(home, R.string.menu_personaldata);
        ((PersonalDataUserFragment) home.getChilds().getOneFragment(2004)).bEdit.performClick();
        AppStart.pump(1500);
        PersonalDataEditFragment edit = (PersonalDataEditFragment) home.getChilds().getOneFragment(2014);
        assertEquals("Ana", edit.et_name.getText().toString());
        edit.et_name.setText("Anabel");
        edit.et_phone.setText("611111111");
        assertEquals(0, edit.sp_sex.getSelectedItemPosition()); // male, as the symptom checker has her (MALE)
        // Position 1 of the sex spinner is sent to the server as "SEXOF".
        edit.sp_sex.setSelection(1);
        edit.b_save.performClick();
        AppStart.pump(2000);
        assertEquals("Anabel", server.user("ana").get("name").getAsString());
        assertEquals("611111111", server.user("ana").get("mobile_phone").getAsString());
        assertEquals("SEXOF", server.user("ana").get("gender").getAsString());
        // Saving updates the Room copy of the user as well as the server's.
        assertEquals("Anabel", RoomDB.getDatabase(context).getUserDataDao().getUserInfo().getName());
        // After saving, Home goes back to the personal data screen.
        assertEquals(2004, home.actualFragmentId);
    }

    @Test
    public void passwordChangeRefusesEmptyOrMismatchedFieldsAndSavesTheNewOne() throws Exception {
        HomeActivity home = home(server);
        menu(home, R.string.menu_personaldata);
        ((PersonalDataUserFragment) home.getChilds().getOneFragment(2004)).bEdit.performClick();
        AppStart.pump(1500);
        ((PersonalDataEditFragment) home.getChilds().getOneFragment(2014)).tv_changePass.performClick();
        AppStart.pump(1000);
        ChangePasswordFragment change = (ChangePasswordFragment) home.getChilds().getOneFragment(2015);
        assertEquals(2015, home.actualFragmentId);
        change.etOldPassword.setText("secret");
        // With only the old password filled in, saving shows the empty-field toast.
        change.bSave.performClick();
        assertEquals(home.getString(R.string.fragment_changepassword_error_empty), lastToast());
        change.etNewPassword.setText("nueva1");
        change.etRepeatPassword.setText("nueva2");
        change.bSave.performClick();
        assertEquals(home.getString(R.string.fragment_changepassword_error_mismatch), lastToast());
        // After the mismatch the old password still authorizes, so nothing was changed.
        assertNotNull(server.authorize("ana", "secret"));
        change.etRepeatPassword.setText("nueva1");
        change.bSave.performClick();
        AppStart.pump(2000);
        // Success shows a dialog, not a toast, and its message is the ok string.
        assertEquals(home.getString(R.string.fragment_changepassword_ok), text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        // The new password must now authorize on the server.
        assertNotNull(server.authorize("ana", "nueva1"));
    }

    @Test
    public void pendingConsentIsShownAndAccepted() throws Exception {
        home(server);
        // Sign-in leaves the consent-needed flag set, which the new Home below acts on.
        assertTrue(PreferenceManager.getInstance().getBoolean("preferences_needconsent"));
        assertEquals("HomeActivity", launch());
        // A fresh Home built directly must open the consent screen (2011) first.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppStart.pump(1500);
        assertEquals(2011, home.actualFragmentId);
        ConsentFragment consent = (ConsentFragment) home.getChilds().getOneFragment(2011);
        assertEquals(View.VISIBLE, consent.mButtonAccept.getVisibility());
        // The consent body goes into a WebView through loadDataWithBaseURL, and its data must
        // contain "Consiento".
        assertTrue(Shadows.shadowOf(consent.mWebViewBody).getLastLoadDataWithBaseURL().data.contains("Consiento"));
        consent.mButtonAccept.performClick();
        AppStart.pump(1500);
        assertTrue(server.user("ana").get("informed_acquiescence").getAsBoolean());
        assertEquals(2001, home.actualFragmentId);
        // Accepting clears the flag, so Home does not ask for consent again.
        assertFalse(PreferenceManager.getInstance().getBoolean("preferences_needconsent"));
    }

    @Test
    public void logoutUnsubscribesPushAndReturnsToLogin() throws Exception {
        HomeActivity home = home(server);
        // Sign-in leaves exactly one push subscription under the encoded user id.
        assertEquals(1, server.pushSubscriptions(UID).size());
        menu(home, R.string.menu_logout);
        assertEquals("LoginActivity", AppStart.nextStarted(5000).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        AppStart.pump(1000);
        assertEquals(0, server.pushSubscriptions(UID).size());
        // Logout clears the active-session flag as well as the subscription.
        assertFalse(PreferenceManager.getInstance().getBoolean("active_sesion"));
    }

    @Test
    public void homeSubscribesPushAndAPushMessageOpensTheScreenItsActionNames() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The token arrives before sign-in, and Home's sign-in then subscribes with it.
        service.onNewToken("token-de-ana");
        home(server);
        assertEquals("token-de-ana", server.pushSubscriptions(UID).get(0).get("token").getAsString());
        assertEquals("android", server.pushSubscriptions(UID).get(0).get("platform").getAsString());

        Bundle data = new Bundle();
        data.putString("type", "encounter_closed");
        data.putString("act_id", "EVISITA");
        data.putString("service_id", "S1");
        data.putString("body", "Tu visita virtual ha terminado");
        // Firebase calls onMessageReceived off the main thread, so the message is delivered from a
        // separate thread and joined before checking.
        Thread firebase = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        firebase.start();
        firebase.join();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 1000.
        Notification notification = Shadows.shadowOf(manager).getNotification(1000);
        assertEquals("Tu visita virtual ha terminado", Shadows.shadowOf(notification).getContentText().toString());
        // The intent saved in the notification's PendingIntent is what a tap would start.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        AppStart.pump(1500);
        // An encounter_closed message with act_id EVISITA opens screen 2047, whose fragment is the
        // EvisitCloseFragment.
        assertEquals(2047, home.actualFragmentId);
        assertTrue(home.getChilds().getOneFragment(2047) instanceof EvisitCloseFragment);
    }
}
