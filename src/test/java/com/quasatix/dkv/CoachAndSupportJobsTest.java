package com.quasatix.dkv;

import static org.junit.Assert.assertEquals;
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

/** The coach, video-call, symptom, support, feedback, about, configuration and companion-app jobs, from Home. */
@RunWith(RobolectricTestRunner.class)
public class CoachAndSupportJobsTest {

    private DkvStandInServer server;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        server = AppStart.server();
        String[][] services = {{"COACH", "Coach"}, {"COVID19", "COVID-19"}, {"MATRONA", "Matrona"}};
        for (String[] service : services) {
            server.addProfileResource("ana", service[0], service[1], true);
        }
        home = (HomeActivity) AppStart.toHome(server, "ana", "secret", false);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void coachCaseOpensFromHomeIntoTheChatAndClosesWithARating() throws Exception {
        JsonObject encounter = openCase("Coach", 2023, "COACHGENERAL");
        closeCase(2024, R.id.rb_experience, 5);
        assertEquals("CLOSED", server.encounters().get(0).get("status_id").getAsString());
        assertEquals(encounter.get("opening_reason_id").getAsString(), "R1");
        assertEquals(2001, home.actualFragmentId); // five stars: back home, the store offered
    }

    @Test
    public void covidCaseTakesTheCoachScreensWithItsOwnAct() throws Exception {
        openCase("COVID-19", 2023, "TELEMED");
        closeCase(2024, R.id.rb_experience, 2);
        assertEquals("CLOSED", server.encounters().get(0).get("status_id").getAsString());
        assertEquals(2006, home.actualFragmentId); // two stars: the contact form
    }

    @Test
    public void midwifeCaseOpensAndClosesThroughItsOwnScreens() throws Exception {
        openCase("Matrona", 2026, "COACHMATRONA");
        closeCase(2027, R.id.rb_midwife_experience, 5);
        assertEquals("CLOSED", server.encounters().get(0).get("status_id").getAsString());
    }

    @Test
    public void videoCallPushRingsAndAnsweredOpensTheChatWithTheVideoFlag() throws Exception {
        android.os.Bundle data = new android.os.Bundle();
        data.putString("type", "encounter_video_startup");
        data.putString("service_id", home.getString(R.string.serviceId));
        data.putString("encounter_id", "enc-77");
        org.robolectric.Robolectric.setupService(com.quasatix.dkv.general.notifications.MyFirebaseMessagingService.class)
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        android.content.Intent ring = AppStart.nextStarted(3000);
        assertEquals(com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity.class.getName(), ring.getComponent().getClassName());
        android.app.Activity call = org.robolectric.Robolectric.buildActivity(com.quasatix.dkv.ui.activity.OnVideoCallNotificationActivity.class, ring).setup().get();
        call.findViewById(R.id.accept).performClick();
        android.content.Intent answer = AppStart.nextStarted(3000);
        assertEquals("launch_videocall", answer.getAction());
        home = org.robolectric.Robolectric.buildActivity(HomeActivity.class, answer).setup().get();
        AppStart.pump(1500);

        assertEquals(2025, home.actualFragmentId);
        OpenCordovaComponentFragment chat = (OpenCordovaComponentFragment) screen();
        assertTrue(chat.mIsVideoCall);
        CordovaBridgeFragment bridge = chat.mCordovaFragment;
        assertTrue(bridge.isAdded());
        page(bridge, "init", "[]");
        page(bridge, "callNative", "[\"componentReady\",[]]");
        pageAnswers(bridge, lastCallIntoPage(bridge), true, "[]");
        JSONObject call2 = lastCallIntoPage(bridge);
        assertEquals("launchVideocall", call2.getString("method"));
        assertEquals("enc-77", call2.getJSONArray("params").getString(1));
    }

    /** From the Home icon: no open case, the reasons screen, a new encounter, the chat with its bridge signed in. */
    private JsonObject openCase(String icon, int reasonsScreen, String act) throws Exception {
        clickText(home.getWindow().getDecorView(), icon);
        AppStart.pump(2000);
        assertEquals(reasonsScreen, home.actualFragmentId);
        View reasons = screen().getView();
        ((android.widget.CheckBox) reasons.findViewById(R.id.checkBox)).setChecked(true);
        reasons.findViewById(R.id.access_coach).performClick();
        AppStart.pump(2000);

        JsonObject encounter = server.encounters().get(0);
        assertEquals(act, encounter.get("act_id").getAsString());
        assertEquals(2025, home.actualFragmentId);
        CordovaBridgeFragment bridge = ((OpenCordovaComponentFragment) screen()).mCordovaFragment;
        assertTrue(bridge.isAdded());
        page(bridge, "init", "[]");
        page(bridge, "callNative", "[\"componentReady\",[]]");
        JSONObject call = lastCallIntoPage(bridge);
        assertEquals("setBaseUrl", call.getString("method"));
        pageAnswers(bridge, call, true, "[]");
        call = lastCallIntoPage(bridge);
        assertEquals("loginWithOAuth", call.getString("method"));
        assertEquals(encounter.get("encounter_id").getAsString(), call.getJSONArray("params").getString(1));
        // the page closes the conversation
        page(bridge, "callNative", "[\"conversationClosed\",[true]]");
        AppStart.pump(1500);
        return encounter;
    }

    /** On the close screen: the first reason, the stars, and the button the stars show. */
    private void closeCase(int closeScreen, int ratingBar, int stars) throws Exception {
        assertEquals(closeScreen, home.actualFragmentId);
        View close = screen().getView();
        ((android.widget.RatingBar) close.findViewById(ratingBar)).setRating(stars);
        close.findViewById(R.id.valuate_app).performClick();
        AppStart.pump(1500);
    }

    /** The page calls a bridge action, as CordovaBridgeFragmentTest does; returns the reply. */
    private static PluginResult page(CordovaBridgeFragment bridge, String action, String args) throws Exception {
        PluginResult[] reply = new PluginResult[1];
        CallbackContext context = new CallbackContext("page", bridge.getWebView()) {
            @Override
            public void sendPluginResult(PluginResult result) {
                reply[0] = result;
            }
        };
        assertTrue(SimpleBridge.getInstance(bridge.getWebView()).execute(action, new JSONArray(args), context));
        AppStart.pump(300);
        return reply[0];
    }

    private static JSONObject lastCallIntoPage(CordovaBridgeFragment bridge) throws Exception {
        String script = Shadows.shadowOf((android.webkit.WebView) bridge.getWebView().getView()).getLastEvaluatedJavascript();
        return new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
    }

    private static void pageAnswers(CordovaBridgeFragment bridge, JSONObject call, boolean ok, String result) throws Exception {
        page(bridge, "jsResult", "[\"" + call.getString("callbackId") + "\"," + ok + "," + result + "]");
    }

    private Fragment screen() {
        return home.getChilds().getOneFragment(home.actualFragmentId);
    }

    /** Clicks the view that shows this text (or the nearest clickable view around it). */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
