/*
 * Drives the demo activity's two-tab screen under Robolectric and plays the web page's side of the
 * Cordova bridge. page() feeds SimpleBridge actions in as the page would, and lastCallIntoPage()
 * reads the call that native code last evaluated into the web view. Tests chain these: native code
 * calls into the page, and pageAnswers() replies with that call's callbackId, closing the round
 * trip. Each step idles the main looper so that work posted to the main thread has run before
 * anything is asserted. Each test takes the bridge fragment from a freshly set-up activity.
 */
package com.cytevia.embeddedwebview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cytevia.embeddedwebview.provided.CordovaBridgeFragment;
import com.cytevia.simplebridge.SimpleBridge;
import com.quasatix.dkv.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The demo screen with its Cordova bridge; the tests play the page through the bridge plugin's actions. */
@RunWith(RobolectricTestRunner.class)
public class CordovaBridgeFragmentTest {
    /**
     * Built anew in start(); its bridgeFragment field gives the fragment every helper talks to.
     */
    private MainFragmentsActivity activity;
    private CordovaBridgeFragment bridge;

    /**
     * setup() takes the activity to resumed, and idling the looper then runs work posted during
     * creation, so the fragments and the bridge exist before bridge is read.
     */
    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainFragmentsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        bridge = activity.bridgeFragment;
    }

    /** The page calls a SimpleBridge action; returns the reply it gets (null: none). */
    private PluginResult page(String action, String args) throws Exception {
        // One-slot array so the anonymous callback can hand the result out, as inner classes only
        // capture effectively final locals; it stays null when no result is sent.
        PluginResult[] reply = new PluginResult[1];
        // Overriding sendPluginResult keeps the reply here instead of sending it on to a page.
        CallbackContext context = new CallbackContext("page", bridge.getWebView()) {
            @Override
            public void sendPluginResult(PluginResult result) {
                reply[0] = result;
            }
        };
        // execute must return true, meaning the plugin took the action; a false return fails here
        // instead of later as a puzzling null reply.
        assertTrue(SimpleBridge.getInstance(bridge.getWebView()).execute(action, new JSONArray(args), context));
        // Idle after execute so that replies posted to the main thread are captured before
        // reply[0] is read.
        shadowOf(getMainLooper()).idle();
        return reply[0];
    }

    private WebView webView() {
        // The Cordova web view's view is cast to Android's WebView so that Robolectric's shadow
        // can report loaded URLs and evaluated scripts.
        return (WebView) bridge.getWebView().getView();
    }

    /** The call the last script evaluated in the web view hands to the page. */
    private JSONObject lastCallIntoPage() throws Exception {
        // Expects a script that calls a function with one JSON object, e.g.
        // f({"method":"setBaseUrl","params":[...]}); the text between the first '(' and the last
        // ')' is parsed, so a null script or a non-object argument throws.
        String script = shadowOf(webView()).getLastEvaluatedJavascript();
        return new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
    }

    private void pageAnswers(boolean ok, String result) throws Exception {
        // Builds the jsResult arguments [callbackId, ok, result]; with id "7", ok false and result
        // ["E42","Session expired"] it sends ["7",false,["E42","Session expired"]], so result must
        // already be JSON text.
        page("jsResult", "[\"" + lastCallIntoPage().getString("callbackId") + "\"," + ok + "," + result + "]");
    }

    @Test
    public void showsNativeAndCordovaTabs() {
        // Order matters: index 0 is Native and index 1 is Cordova, and selecting tab 1 must move
        // the pager to page 1.
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("Native", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Cordova", activity.tabLayout.getTabAt(1).getText().toString());
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.pager.getCurrentItem());
        assertNotNull(bridge.getView());
        // NativeActivity is set up on its own to check that its layout has the go view.
        assertNotNull(Robolectric.setupActivity(NativeActivity.class).findViewById(R.id.go));
    }

    @Test
    public void afterARecreationTheActivityReachesTheShownPages() {
        // recreate() rebuilds the activity as a configuration change would; get() then returns the
        // new instance, whose fragment fields must point at fragments that have views.
        ActivityController<MainFragmentsActivity> controller = Robolectric.buildActivity(MainFragmentsActivity.class).setup();
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        MainFragmentsActivity again = controller.get();
        assertNotNull(again.nativeFragment.getView());
        assertNotNull(again.bridgeFragment.getView());
    }

    @Test
    public void loadsTheLaunchUrlOfConfigXml() {
        assertEquals("https://localhost/index.html", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void componentReadyReachesTheNativeFragmentWhichSetsTheBaseUrl() throws Exception {
        // init is sent first, as the page would send it, before any callNative.
        page("init", "[]");
        PluginResult reply = page("callNative", "[\"componentReady\",[]]");
        // getStatus returns an int, so the expected status is compared by its ordinal.
        assertEquals(PluginResult.Status.OK.ordinal(), reply.getStatus());
        assertTrue(activity.nativeFragment.ready);
        JSONObject call = lastCallIntoPage();
        assertEquals("setBaseUrl", call.getString("method"));
        assertEquals("coach.example/collab", call.getJSONArray("params").getString(0));
    }

    @Test
    public void nativeMethodsReachTheListenerWithThePageArguments() throws Exception {
        page("init", "[]");
        // The reply carries the token typed into the input, not the "old" one the page passes, as
        // a JSON array.
        activity.nativeFragment.tokenInput.setText("fresh-token");
        assertEquals("[\"fresh-token\"]", page("callNative", "[\"refreshToken\",[\"old\"]]").getMessage());

        // The Cordova tab is selected first so that the pager's return to page 0 can be seen.
        activity.tabLayout.getTabAt(1).select();
        page("callNative", "[\"conversationClosed\",[false]]");
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals("Conversation has been closed indicating that the case must not be closed",
                activity.nativeFragment.stats.getText().toString());

        // Each native method writes its own text into stats, replacing the one before.
        page("callNative", "[\"videocallFinished\",[true]]");
        assertEquals("Videocall has been finished by the proffesional", activity.nativeFragment.stats.getText().toString());
        page("callNative", "[\"openHealthFolder\",[]]");
        assertEquals("Open Health Folder", activity.nativeFragment.stats.getText().toString());
    }

    @Test
    public void loginWithOAuthReachesThePageAndItsSuccessShowsTheCordovaTab() throws Exception {
        // Started on the native side: the page gets a loginWithOAuth call with its params in the
        // order given.
        activity.loginWithOAuth("tok", "enc-1");
        JSONObject call = lastCallIntoPage();
        assertEquals("loginWithOAuth", call.getString("method"));
        assertEquals("[\"tok\",\"enc-1\"]", call.getJSONArray("params").toString());
        // An ok answer with an empty result counts as success, which moves the pager to the
        // Cordova tab.
        pageAnswers(true, "[]");
        assertEquals(1, activity.pager.getCurrentItem());
    }

    @Test
    public void launchVideocallErrorIsShownAndReenablesTheControls() throws Exception {
        // The click disables goButton until the page answers.
        activity.nativeFragment.videocallButton.performClick();
        assertFalse(activity.nativeFragment.goButton.isEnabled());
        assertEquals("launchVideocall", lastCallIntoPage().getString("method"));
        // An error answer carries [code, message]; the message is toasted, the controls are
        // enabled again and the pager stays on Native.
        pageAnswers(false, "[\"E42\",\"Session expired\"]");
        assertEquals("Session expired", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.nativeFragment.goButton.isEnabled());
        assertEquals(0, activity.pager.getCurrentItem());
    }

    @Test
    public void malformedErrorReplyReachesNoCallback() throws Exception {
        // Stays null unless one of the callbacks runs.
        String[] got = new String[1];
        bridge.launchVideocall("tok", "enc", new CordovaBridgeFragment.OnLaunchVideocallCallback() {
            @Override
            public void success() {
                got[0] = "success";
            }

            @Override
            public void error(String code, String msg) {
                got[0] = code;
            }
        });
        // The error result has a code but no message, so neither success nor error is called.
        pageAnswers(false, "[\"E42\"]");
        assertNull(got[0]);
    }

    @Test
    public void nativeMethodWithoutItsArgumentSendsThePageNoReply() throws Exception {
        page("init", "[]");
        // conversationClosed needs a boolean argument; with an empty list no reply is sent and
        // stats stays empty.
        assertNull(page("callNative", "[\"conversationClosed\",[]]"));
        assertEquals("", activity.nativeFragment.stats.getText().toString());
    }
}
