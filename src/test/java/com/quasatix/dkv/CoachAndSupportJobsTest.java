/*
 * Drives Home's coach, video-call, support, feedback, about, configuration and companion-app flows
 * under Robolectric against a local test server, and checks the active fragment id, the encounters
 * or support messages the server recorded, or the intents the app started. Each test starts from a
 * signed-in Home whose profile `start` fills with five services and one screen, so the tests
 * depend on that catalogue. The helpers `openCase`, `chat` and `closeCase` chain together:
 * `openCase` leaves the activity on the close screen that `closeCase` then expects. `page`,
 * `lastCallIntoPage` and `pageAnswers` play the web page's side of the bridge: invoke an action,
 * read what the app evaluated back into the WebView, and answer it by callback id.
 */
package com.quasatix.dkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytevia.embeddedwebview.provided.CordovaBridgeFragment;
import com.cytevia.simplebridge.SimpleBridge;
import com.google.gson.JsonObject;
import com.quasatix.dkv.server.DkvStandInServer;
import com.quasatix.dkv.ui.activity.HomeActivity;
import com.quasatix.dkv.ui.fragment.OpenCordovaComponentFragment;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The coach, video-call, symptom, support, feedback, about, configuration and companion-app jobs, from Home. */
@RunWith(RobolectricTestRunner.class)
public class CoachAndSupportJobsTest {

    /**
     * Assigned in `start` and stopped after every test; assertions read what the app sent through
     * its `encounters()` and `supportMessages()` lists.
     */
    private DkvStandInServer server;
    /**
     * The activity reached after sign-in. The push and notification tests replace it with one
     * built from a launch intent, and `screen()` and `dialogView()` read whichever value it holds
     * at the time.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        // Each pair is a service id and the label Home shows for it. `clickText` later finds icons
        // by these labels, so "Coach", "COVID-19", "Matrona", "Indicadores" and "Retos" must match
        // the strings the tests click.
        String[][] services = {{"COACH", "Coach"}, {"COVID19", "COVID-19"}, {"MATRONA", "Matrona"},
                {"INDSALUD", "Indicadores"}, {"RETOS", "Retos"}};
        for (String[] service : services) {
            server.addProfileResource("ana", service[0], service[1], true);
        }
        // Registered before `toHome`, so the signed-in profile already holds the screen whose
        // title the welcome test clicks.
        server.addProfileScreen("ana", "MATRONAW", "Bienvenida matrona", "2028");
        home = (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
    }

    @After
    public void stop() {
        // Runs even when a test fails, so no server outlives its test.
        server.stop();
    }

    @Test
    public void coachCaseOpensFromHomeIntoTheChatAndClosesWithARating() throws Exception {
        // The coach icon must lead to reasons screen 2023 and open an encounter with act
        // COACHGENERAL.
        JsonObject encounter = openCase("Coach", 2023, "COACHGENERAL");
        closeCase(2024, R.id.rb_experience, 5);
        // Index 0 is the only encounter opened so far in this test.
        assertEquals("CLOSED", server.encounters().get(0).get("status_id").getAsString());
        assertEquals(encounter.get("opening_reason_id").getAsString(), "R1");
        assertEquals(2001, home.actualFragmentId); // five stars: back home, the store offered
        // a second case in the same Home session opens its own chat
        openCase("Coach", 2023, "COACHGENERAL");
        assertEquals(2, server.encounters().size());
    }

    @Test
    public void covidCaseTakesTheCoachScreensWithItsOwnAct() throws Exception {
        // COVID-19 passes through the same reasons and close screens as Coach (2023, 2024) but
        // records act TELEMED.
        openCase("COVID-19", 2023, "TELEMED");
        closeCase(2024, R.id.rb_experience, 2);
        assertEquals("CLOSED", server.encounters().get(0).get("status_id").getAsString());
        // The star count picks the destination. Five stars returned to 2001 in the coach test; two
        // stars land on 2006.
        assertEquals(2006, home.actualFragmentId); // two stars: the contact form
    }

    @Test
    public void midwifeCaseOpensAndClosesThroughItsOwnScreens() throws Exception {
        // The midwife flow has its own screens, 2026 and 2027, and its own rating bar, which is
        // why `closeCase` takes the bar id as a parameter.
        openCase("Matrona", 2026, "COACHMATRONA");
        closeCase(2027, R.id.rb_midwife_experience, 5);
        assertEquals("CLOSED", server.encounters().get(0).get("status_id").getAsString());
    }

    @Test
    public void midwifeWelcomeAfterAnotherChatOpensTheChatOfTheCaseItsReasonsOpened() throws Exception {
        openCase("COVID-19", 2023, "TELEMED");
        closeCase(2024, R.id.rb_experience, 5);
        // The welcome entry is found on Home itself, so the search starts from the window's decor
        // view.
        clickText(home.getWindow().getDecorView(), "Bienvenida matrona");
        AppStart.pump(1500);
        assertEquals(2028, home.actualFragmentId);
        View card = findText(screen().getView(), "Prepara tu cuerpo");
        // `findText` only skips views that are not VISIBLE, so a laid-out card with zero size
        // would still be found; the width and height check proves it got room.
        assertTrue("the welcome shows its cards", card != null && card.getWidth() > 0 && card.getHeight() > 0);
        screen().getView().findViewById(R.id.contact_matrona).performClick();
        AppStart.pump(2000);
        assertEquals(2026, home.actualFragmentId);
        View reasons = screen().getView();
        ((android.widget.CheckBox) reasons.findViewById(R.id.checkBox)).setChecked(true);
        reasons.findViewById(R.id.access_coach).performClick();
        AppStart.pump(2000);
        // Index 1, because the COVID-19 case opened at the start of this test is index 0.
        JsonObject encounter = server.encounters().get(1);
        assertEquals("COACHMATRONA", encounter.get("act_id").getAsString());
        chat(encounter.get("encounter_id").getAsString());
    }

    @Test
    public void covidReasonsScreenFromAHomeCardOpensACaseWithTheChosenReason() throws Exception {
        home.changeFragment(2051, true, R.anim.fade_in, R.anim.fade_out, true); // a Home card whose moveTo is 2051
        AppStart.pump(2000);
        assertEquals(2051, home.actualFragmentId);
        View reasons = screen().getView();
        ((android.widget.CheckBox) reasons.findViewById(R.id.checkBox)).setChecked(true);
        // Here the check runs after the tick: ticking the conditions is what enables the button
        // that `openCase` sees disabled.
        assertTrue(reasons.findViewById(R.id.access_coach).isEnabled());
        reasons.findViewById(R.id.access_coach).performClick();
        AppStart.pump(2000);
        JsonObject encounter = server.encounters().get(0);
        // No case was opened before, so index 0 is the one this click created.
        assertEquals("R1", encounter.get("opening_reason_id").getAsString());
        chat(encounter.get("encounter_id").getAsString());
    }

    @Test
    public void videoCallPushRingsAndAnsweredOpensTheChatWithTheVideoFlag() throws Exception {
        // The bundle mimics a push payload. The type selects the video-call handling, `service_id`
        // matches the app's own `serviceId` resource, and `encounter_id` travels through to the
        // page call checked at the end.
        android.os.Bundle data = new android.os.Bundle();
        data.putString("type", "encounter_video_startup");
        data.putString("service_id", home.getString(R.string.serviceId));
        data.putString("encounter_id", "enc-77");
        // `setupService` creates the messaging service, and the message is handed to it directly
        // instead of arriving from the network.
        org.robolectric.Robolectric.setupService(com.quasatix.dkv.general.notifications.MyFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        android.content.Intent ring = AppStart.nextStarted(3000);
        // The first thing the push must start is the ringing activity, not Home.
        assertEquals(com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity.class.getName(), ring.getComponent().getClassName());
        android.app.Activity call = org.robolectric.Robolectric.buildActivity(com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity.class, ring).setup().get();
        call.findViewById(R.id.accept).performClick();
        android.content.Intent answer = AppStart.nextStarted(3000);
        assertEquals("launch_videocall", answer.getAction());
        // Home is rebuilt from the answer intent, as a launch from the call would do. `home` is
        // reassigned so `screen()` reads the new activity.
        home = org.robolectric.Robolectric.buildActivity(HomeActivity.class, answer).setup().get();
        AppStart.pump(1500);

        assertEquals(2025, home.actualFragmentId);
        OpenCordovaComponentFragment chat = (OpenCordovaComponentFragment) screen();
        assertTrue(chat.mIsVideoCall);
        CordovaBridgeFragment bridge = chat.mCordovaFragment;
        assertTrue(bridge.isAdded());
        page(bridge, "init", "[]");
        page(bridge, "callNative", "[\"componentReady\",[]]");
        // Acknowledging the first call (`setBaseUrl` in `chat`) lets the flow go on. With the
        // video flag set, the next call checked is `launchVideocall`, carrying the push's
        // encounter id as its second parameter.
        pageAnswers(bridge, lastCallIntoPage(bridge), true, "[]");
        JSONObject call2 = lastCallIntoPage(bridge);
        assertEquals("launchVideocall", call2.getString("method"));
        assertEquals("enc-77", call2.getJSONArray("params").getString(1));
    }

    @Test
    public void aChatNotificationTappedWithTheAppClosedOpensThatCasesChat() throws Exception {
        // The server opens the encounter first, so the notification points at a case that exists.
        String encounter = server.openEncounter("ana", "1000", "MEDICO24H");
        android.os.Bundle data = new android.os.Bundle();
        data.putString("type", "encounter_new_message");
        data.putString("service_id", "1000");
        data.putString("encounter_id", encounter);
        data.putString("body", "El médico te ha escrito");
        org.robolectric.Robolectric.setupService(com.quasatix.dkv.general.notifications.MyFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        android.app.NotificationManager manager = (android.app.NotificationManager) home.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The saved intent inside the notification's content PendingIntent is what a tap would
        // send; building Home from it reproduces opening the app from the notification.
        android.content.Intent tap = Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(1000).contentIntent).getSavedIntent();
        home = org.robolectric.Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        AppStart.pump(1500);
        chat(encounter);
    }

    @Test
    public void supportAndHelpRefusesAnEmptyMessageSendsOneShowsFaqByTopicPhoneAndPrivacy() throws Exception {
        home.onItemClicked(102);
        AppStart.pump(1500);
        assertEquals(2005, home.actualFragmentId);
        View support = screen().getView();
        assertEquals("900000000", ((TextView) support.findViewById(R.id.tvPhoneNumber)).getText().toString());
        // `etMessage` is still empty, so this send must record no support message.
        support.findViewById(R.id.btnSend).performClick();
        AppStart.pump(1000);
        assertEquals(0, server.supportMessages().size());
        ((TextView) support.findViewById(R.id.etMessage)).setText("No veo mis citas");
        support.findViewById(R.id.btnSend).performClick();
        AppStart.pump(1500);
        assertEquals("No veo mis citas", server.supportMessages().get(0).get("message").getAsString());

        // the phone: a dialog, and OK fills in the dialer
        support.findViewById(R.id.tvCallLink).performClick();
        AppStart.pump(500);
        // The phone link opens a CustomDialog fragment; `dialogView` returns its window so the OK
        // button can be clicked.
        dialogView().findViewById(R.id.btn_positive_button).performClick();
        android.content.Intent dial = AppStart.nextStarted(2000);
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + home.getString(R.string.contact_phone), dial.getDataString());

        // the FAQ by topic
        AppStart.pump(300); // the click debouncing ends with the frame
        support.findViewById(R.id.cl_faq).performClick();
        AppStart.pump(1500);
        assertEquals(2007, home.actualFragmentId);
        // The topic title leads from the FAQ screen 2007 to that topic's question list 2048.
        clickText(screen().getView(), "La app");
        AppStart.pump(1500);
        assertEquals(2048, home.actualFragmentId);
        assertNotNull(findText(screen().getView(), "¿Cómo pido cita?"));

        // privacy, from support and help again
        home.onBackPressed();
        home.onBackPressed();
        AppStart.pump(1000);
        assertEquals(2005, home.actualFragmentId);
        screen().getView().findViewById(R.id.cl_privacity).performClick();
        AppStart.pump(1500);
        assertEquals(2050, home.actualFragmentId);
        android.webkit.WebView web = AppStart.find(screen().getView(), android.webkit.WebView.class);
        // The expected URL comes from BuildConfig, so the check follows whatever value the build
        // defines.
        assertEquals(BuildConfig.PRIVACITY_URL, Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rateTheAppOpensTheStoreAndAboutShowsTheVersion() throws Exception {
        home.onItemClicked(103);
        AppStart.pump(1000);
        assertEquals(2009, home.actualFragmentId);
        View feedback = screen().getView();
        ((android.widget.RatingBar) feedback.findViewById(R.id.fragment_feedback_ratingbar)).setRating(5);
        // Five stars must make send open the store listing for this package.
        feedback.findViewById(R.id.fragment_feedback_send).performClick();
        android.content.Intent store = AppStart.nextStarted(2000);
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());

        home.onItemClicked(104);
        AppStart.pump(1000);
        assertEquals(2010, home.actualFragmentId);
        // The expected text formats `about_version` with `VERSION_NAME`, so it holds for any build
        // version.
        assertEquals(home.getString(R.string.about_version, BuildConfig.VERSION_NAME),
                ((TextView) screen().getView().findViewById(R.id.fragment_about_version)).getText().toString());
    }

    @Test
    public void accountConfigurationPageLoadsWithTheUsersToken() throws Exception {
        // Reached through the menu navigation method rather than `onItemClicked`.
        home.navigateFromMenuTo(com.quasatix.dkv.ui.generator.ChildGenerator.FRAGMENT_CONFIGURATION);
        AppStart.pump(1000);
        android.webkit.WebView web = AppStart.find(screen().getView(), android.webkit.WebView.class);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The token is read back from the preference where sign-in stored it. The URL must embed
        // its access token followed by the `configQuerySuffix` constant.
        String token = com.ml.preference.PreferenceManager.getInstance()
                .getJSON("preferences_token", com.quasatix.dkv.entity.AuthToken.class).getAccesToken();
        assertEquals("https://portal.example/private/AccesoOAuth.aspx?t=" + token + com.quasatix.dkv.general.Constants.configQuerySuffix, url);
    }

    @Test
    public void healthIndicatorAndChallengeIconsOpenTheirScreens() throws Exception {
        // These icons come from the services registered in `start`. Each starts an activity from
        // another module instead of changing Home's fragment.
        clickText(home.getWindow().getDecorView(), "Indicadores");
        android.content.Intent ivs = AppStart.nextStarted(2000);
        assertEquals(com.raldavex.ivs.ui.IvsActivity.class.getName(), ivs.getComponent().getClassName());
        // The extra must be true, so the activity goes straight to the indicators.
        assertTrue(ivs.getBooleanExtra(com.raldavex.ivs_core.domain.Constant.Companion.getGoToIndicatorsTarget(), false));
        clickText(home.getWindow().getDecorView(), "Retos");
        android.content.Intent challenges = AppStart.nextStarted(2000);
        assertEquals(com.example.challenges.feature.challenge.views.activities.ChallengeActivity.class.getName(),
                challenges.getComponent().getClassName());
    }

    @Test
    public void companionAppCardOpensItsDeepLinkWithTheSessionTokens() throws Exception {
        // The card is found by its label, like the service icons.
        clickText(home.getWindow().getDecorView(), "Contenido 3");
        android.content.Intent app = AppStart.nextStarted(2000);
        com.quasatix.dkv.entity.AuthToken token = com.ml.preference.PreferenceManager.getInstance()
                .getJSON("preferences_token", com.quasatix.dkv.entity.AuthToken.class);
        android.net.Uri link = app.getData();
        assertEquals("quierocuidarmeapp", link.getScheme());
        assertNotNull(app.getPackage()); // the tokens go to the companion app only, not to any app that claims the scheme
        assertEquals("reembolso", link.getQueryParameter("option"));
        // Both session tokens must appear as query parameters, equal to the stored ones.
        assertEquals(token.getAccesToken(), link.getQueryParameter("access_token"));
        assertEquals(token.getRefreshToken(), link.getQueryParameter("refresh_token"));
    }

    /** The view of the last (custom) dialog the screen shows. */
    private View dialogView() {
        // Every fragment is scanned and the last CustomDialog with a live dialog wins, so with
        // stacked dialogs the most recent one is used. The result is null when no dialog is
        // showing.
        View last = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.quasatix.dkv.ui.dialog.CustomDialog && ((com.quasatix.dkv.ui.dialog.CustomDialog) f).getDialog() != null) {
                last = ((com.quasatix.dkv.ui.dialog.CustomDialog) f).getDialog().getWindow().getDecorView();
            }
        }
        return last;
    }

    @Test
    public void aCoachServiceThatFailsKeepsHomeAndOpensNoCase() throws Exception {
        // Home's startup work runs first, so the failure armed by `failNext` lands on the request
        // the Coach click makes.
        AppStart.pump(1000);
        server.failNext(500);
        clickText(home.getWindow().getDecorView(), "Coach");
        AppStart.pump(1500);
        // With the request failing, Home stays on 2001 and no encounter is recorded.
        assertEquals(2001, home.actualFragmentId);
        assertEquals(0, server.encounters().size());
    }

    @Test
    public void aDeclinedVideoCallClosesTheRingingScreenAndOpensNothing() throws Exception {
        // The ringing screen is built straight from an intent; no push is involved.
        android.content.Intent ring = new android.content.Intent(home, com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity.class)
                .setAction("launch_videocall").putExtra("encounter_id", "enc-78");
        android.app.Activity call = org.robolectric.Robolectric.buildActivity(com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity.class, ring).setup().get();
        call.findViewById(R.id.discard).performClick();
        AppStart.pump(500);
        assertTrue(call.isFinishing());
        // Null means nothing was started within the wait after declining.
        assertEquals(null, AppStart.nextStarted(500));
    }

    @Test
    public void aCallRingingOnALockedDeviceGivesTheLockScreenBackWhenItsScreenCloses() {
        android.app.KeyguardManager keyguard = (android.app.KeyguardManager) home.getSystemService(android.content.Context.KEYGUARD_SERVICE);
        // The shadow's restricted input mode is how a locked device is simulated here.
        Shadows.shadowOf(keyguard).setinRestrictedInputMode(true);
        android.content.Intent ring = new android.content.Intent(home, com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity.class)
                .setAction("launch_videocall").putExtra("encounter_id", "enc-79");
        org.robolectric.android.controller.ActivityController<com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity> call =
                org.robolectric.Robolectric.buildActivity(com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity.class, ring).setup();
        // While the call rings, the keyguard lock must be disabled so the screen shows over the
        // lock screen.
        assertFalse(Shadows.shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
        call.get().findViewById(R.id.discard).performClick();
        // The lifecycle is driven explicitly to destruction; by then the lock must be enabled
        // again.
        call.pause().stop().destroy();
        assertTrue(Shadows.shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
    }

    /** From the Home icon: no open case, the reasons screen, a new encounter, the chat with its bridge signed in. */
    private JsonObject openCase(String icon, int reasonsScreen, String act) throws Exception {
        // The icon is searched from the decor view because it sits on Home.
        clickText(home.getWindow().getDecorView(), icon);
        AppStart.pump(2000);
        assertEquals(reasonsScreen, home.actualFragmentId);
        View reasons = screen().getView();
        assertFalse(reasons.findViewById(R.id.access_coach).isEnabled()); // not before the conditions are ticked
        ((android.widget.CheckBox) reasons.findViewById(R.id.checkBox)).setChecked(true);
        reasons.findViewById(R.id.access_coach).performClick();
        AppStart.pump(2000);

        // The last encounter is taken, so the helper works even when earlier cases exist in the
        // same test.
        JsonObject encounter = server.encounters().get(server.encounters().size() - 1);
        assertEquals(act, encounter.get("act_id").getAsString());
        chat(encounter.get("encounter_id").getAsString());
        // the page closes the conversation
        page(((OpenCordovaComponentFragment) screen()).mCordovaFragment, "callNative", "[\"conversationClosed\",[true]]");
        AppStart.pump(1500);
        return encounter;
    }

    /** On 2025, the bridge added and signed in by the page into this case's chat. */
    private void chat(String encounterId) throws Exception {
        // The chat screen is 2025; `OpenCordovaComponentFragment` exposes its bridge fragment,
        // which must already be attached.
        assertEquals(2025, home.actualFragmentId);
        CordovaBridgeFragment bridge = ((OpenCordovaComponentFragment) screen()).mCordovaFragment;
        assertTrue(bridge.isAdded());
        // `init` then `componentReady` is the page's load sequence. The app answers with a
        // `setBaseUrl` call that must be acknowledged before it sends `loginWithOAuth`.
        page(bridge, "init", "[]");
        page(bridge, "callNative", "[\"componentReady\",[]]");
        JSONObject call = lastCallIntoPage(bridge);
        assertEquals("setBaseUrl", call.getString("method"));
        pageAnswers(bridge, call, true, "[]");
        call = lastCallIntoPage(bridge);
        assertEquals("loginWithOAuth", call.getString("method"));
        // The second login parameter must be this case's encounter id, proving the chat opened the
        // right case.
        assertEquals(encounterId, call.getJSONArray("params").getString(1));
    }

    /** On the close screen: the first reason, the stars, and the button the stars show. */
    private void closeCase(int closeScreen, int ratingBar, int stars) throws Exception {
        // The caller passes the close-screen id and rating-bar id because these differ between the
        // coach and midwife flows.
        assertEquals(closeScreen, home.actualFragmentId);
        View close = screen().getView();
        ((android.widget.RatingBar) close.findViewById(ratingBar)).setRating(stars);
        // After the click the star count decides where Home goes, so callers assert the
        // destination afterwards.
        close.findViewById(R.id.valuate_app).performClick();
        AppStart.pump(1500);
    }

    /** The page calls a bridge action, as CordovaBridgeFragmentTest does; returns the reply. */
    static PluginResult page(CordovaBridgeFragment bridge, String action, String args) throws Exception {
        // A one-slot array lets the anonymous callback store a result. Only the last result sent
        // is kept, and it stays null if none arrives.
        PluginResult[] reply = new PluginResult[1];
        CallbackContext context = new CallbackContext("page", bridge.getWebView()) {
            @Override
            public void sendPluginResult(PluginResult result) {
                reply[0] = result;
            }
        };
        // `execute` returns true only when the bridge handled the action, so an unknown action
        // fails here.
        assertTrue(SimpleBridge.getInstance(bridge.getWebView()).execute(action, new JSONArray(args), context));
        // Lets the replies and JavaScript evaluations posted by the action run before the caller
        // reads them.
        AppStart.pump(300);
        return reply[0];
    }

    private static JSONObject lastCallIntoPage(CordovaBridgeFragment bridge) throws Exception {
        String script = Shadows.shadowOf((android.webkit.WebView) bridge.getWebView().getView()).getLastEvaluatedJavascript();
        // Takes the text between the first '(' and the last ')'. For example,
        // `cb({"method":"setBaseUrl"})` yields that object. This assumes the last evaluated script
        // passes a single JSON object.
        return new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
    }

    private static void pageAnswers(CordovaBridgeFragment bridge, JSONObject call, boolean ok, String result) throws Exception {
        // Builds the reply arguments. For example, callback id "7", ok true and result "[]" give
        // `["7",true,[]]`. `result` is inserted unquoted, so it must already be valid JSON.
        page(bridge, "jsResult", "[\"" + call.getString("callbackId") + "\"," + ok + "," + result + "]");
    }

    private Fragment screen() {
        // The fragment Home holds for its current `actualFragmentId`. It changes after each
        // navigation, so callers re-read it after every pump.
        return home.getChilds().getOneFragment(home.actualFragmentId);
    }

    /** Clicks the view that shows this text (or the nearest clickable view around it). */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        // Climbs from the matching view to the nearest ancestor with a click listener. If none has
        // one, the loop stops at the root and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // a device runs what is already queued (a reply to the screen being left) before it delivers the tap
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    static View findText(View view, String text) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // `contentEquals` compares the displayed characters exactly. The search is depth-first and
        // returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
